/*
 * Models an unclocked SR latch with Set and Reset inputs and Q and ~Q outputs, using the Q
 * output's current signal as its memory; each simulate call writes both outputs and propagates
 * them.
 */
package com.lanvevan.garsazo.components.logic.latches;

import android.graphics.Canvas;

import com.lanvevan.garsazo.R;
import com.lanvevan.garsazo.circuit.Circuit;
import com.lanvevan.garsazo.components.logic.Logic;

public class SrLatch extends Logic {
    private boolean state;
    public SrLatch(Circuit circuit, float xPos, float yPos) {
        super(circuit, xPos, yPos);
        setComponentTag("SR_LATCH");
        setDefaultLabel("SR Latch");
        setIcon(R.drawable.sr_latch, false);
        setColors(R.color.cp_latchBackground, R.color.cp_latchCircle);
        setNumberOfInputConnectors(2);
        setNumberOfOutputConnectors(2);
        addInputConnector("Set");
        addInputConnector("Reset");
        addOutputConnector("Q");
        addOutputConnector("~Q");
        initComponentPosition();
    }



    @Override
    public void simulate() {
        if (areAllInputsConnected()) {
            // Q becomes 0 when Set is not 1 and either Reset is 1 or Q is not already 1; otherwise
            // Q becomes 1. So Set=1 wins over Reset=1, Set=0 with Reset=0 keeps Q=1, and a prior Q
            // of 3 settles to 0.
            if (getInputConnector(0).getSignal() != 1 && (getInputConnector(1).getSignal() == 1 || getOutputConnector(0).getSignal() != 1)) {
                getOutputConnector(0).setSignal(0);
                getOutputConnector(1).setSignal(1);
            } else {
                getOutputConnector(0).setSignal(1);
                getOutputConnector(1).setSignal(0);
            }
        } else {
            getOutputConnector(0).setSignal(3);
            getOutputConnector(1).setSignal(3);

        }
        getOutputConnector(0).updateConnectedElements();
        getOutputConnector(1).updateConnectedElements();
    }



    @Override
    public void drawElement(Canvas canvas) {
    }
}
