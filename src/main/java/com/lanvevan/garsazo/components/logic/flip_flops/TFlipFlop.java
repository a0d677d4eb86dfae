/*
 * Models a T flip-flop with inputs preset-bar, T, clock and clear-bar at indices 0 to 3, and
 * outputs Q and ~Q. Only Q is computed, starting from the Q output's current signal, and ~Q is
 * derived from it when the outputs are written. Both outputs are propagated unless the clocked T=0
 * case leaves them untouched.
 */
package com.lanvevan.garsazo.components.logic.flip_flops;

import android.graphics.Canvas;

import com.lanvevan.garsazo.R;
import com.lanvevan.garsazo.circuit.Circuit;
import com.lanvevan.garsazo.components.logic.Logic;

public class TFlipFlop extends Logic {
    public TFlipFlop(Circuit circuit, float xPos, float yPos) {
        super(circuit, xPos, yPos);
        setComponentTag("T_FLIP_FLOP");
        setDefaultLabel("T Flip-Flop");
        setIcon(R.drawable.flip_flop, false);
        setColors(R.color.cp_flipFlopBackground, R.color.cp_flipFlopDark);
        addOption(3);
        setNumberOfInputConnectors(4);
        setNumberOfOutputConnectors(2);
        addInputConnector(getContext().getString(R.string.preset_bar));
        addInputConnector("T");
        addInputConnector(getContext().getString(R.string.clock));
        addInputConnector(getContext().getString(R.string.clear_bar));
        addOutputConnector("Q");
        addOutputConnector("~Q");
        initComponentPosition();
    }



    @Override
    public void simulate() {
        int signalPreset = getInputConnector(0).getSignal();
        int signalT = getInputConnector(1).getSignal();
        int signalClock = getInputConnector(2).getSignal();
        int signalClear = getInputConnector(3).getSignal();
        int outQ = getOutputConnector(0).getSignal();
        boolean change = true;
        if (areAllInputsConnected()) {
            if (signalPreset == 0 && signalClear == 0) {
                outQ = 0;


            } else if (signalPreset == 0 && signalClear == 1) {
                outQ = 1;

            } else if (signalPreset == 1 && signalClear == 0) {
                outQ = 0;

            } else if (signalPreset == 1 && signalClear == 1 && signalClock == 1) {

                // Q toggles from its stored value on each call that reaches here with clock at
                // level 1. Q=1 becomes 0, and any other value, including 3, becomes 1.
                if (signalT == 1 ) {
                    if(outQ==1){
                        outQ=0;
                    }else{
                        outQ=1;
                    }
                } else if(signalT==0){
                    change=false;
                }

            }
        } else {
            outQ = 3;
        }
        if(change) {
            getOutputConnector(0).setSignal(outQ);
            // ~Q mirrors Q except that 3 stays 3: Q=1 gives 0, and Q=0 gives 1.
            getOutputConnector(1).setSignal(outQ == 3 ? 3 : (outQ == 1 ? 0 : 1));
            getOutputConnector(0).updateConnectedElements();
            getOutputConnector(1).updateConnectedElements();
        }

    }



    @Override
    public void drawElement(Canvas canvas) {
    }
}
