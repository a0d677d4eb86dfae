/*
 * Models a clocked SR flip-flop with inputs preset-bar, set, clock, reset and clear-bar at indices
 * 0 to 4, and outputs Q and ~Q. The constructor adds connectors in the index order that simulate
 * relies on; set and reset are added with an extra false argument. simulate takes the outputs'
 * current signals as the prior state. It applies the asynchronous preset and clear cases first,
 * and the clocked set and reset cases only when clock is 1. It then writes and propagates both
 * outputs unless nothing changed.
 */
package com.lanvevan.garsazo.components.logic.flip_flops;

import android.graphics.Canvas;

import com.lanvevan.garsazo.R;
import com.lanvevan.garsazo.circuit.Circuit;
import com.lanvevan.garsazo.components.logic.Logic;

public class SrFlipFlop extends Logic {
    public SrFlipFlop(Circuit circuit, float xPos, float yPos) {
        super(circuit, xPos, yPos);
        setComponentTag("SR_FLIP_FLOP");
        setDefaultLabel("SR Flip-Flop");
        setIcon(R.drawable.flip_flop, false);
        setColors(R.color.cp_flipFlopBackground, R.color.cp_flipFlopDark);
        setNumberOfInputConnectors(5);
        setNumberOfOutputConnectors(2);
        addInputConnector(getContext().getString(R.string.preset_bar));
        addInputConnector(getContext().getString(R.string.set), false);
        addInputConnector(getContext().getString(R.string.clock));
        addInputConnector(getContext().getString(R.string.reset), false);
        addInputConnector(getContext().getString(R.string.clear_bar));
        addOutputConnector("Q");
        addOutputConnector("~Q");
        initComponentPosition();
    }


    @Override
    public void simulate() {
        int signalPreset = getInputConnector(0).getSignal();
        int signalSet = getInputConnector(1).getSignal();
        int signalClock = getInputConnector(2).getSignal();
        int signalReset = getInputConnector(3).getSignal();
        int signalClear = getInputConnector(4).getSignal();
        int outQ = getOutputConnector(0).getSignal();
        int outQbar = getOutputConnector(1).getSignal();
        // The flag is cleared only when set and reset are both 0 with clock at 1; every other path
        // writes and propagates.
        boolean change=true;
        if (areAllInputsConnected()) {
            if (signalPreset == 0 && signalClear == 0) {
                outQ = 0;
                outQbar = 0;

            } else if (signalPreset == 0 && signalClear == 1) {
                outQ = 1;
                outQbar = 0;

            } else if (signalPreset == 1 && signalClear == 0) {
                outQ = 0;
                outQbar = 1;
            } else if (signalPreset == 1 && signalClear == 1 && signalClock == 1) {

                // Clock is compared by level, so these cases apply on every call while clock is 1.
                if (signalSet == 0 && signalReset == 0) {
                    change=false;
                } else if (signalSet == 1 && signalReset == 1) {
                    // Set and reset both at 1 drive both outputs to 3, the same value used for
                    // unconnected inputs.
                    outQ = 3;
                    outQbar = 3;
                } else if (signalSet == 0 && signalReset == 1) {
                    outQ = 0;
                    outQbar = 1;
                } else {
                    outQ = 1;
                    outQbar = 0;
                }

            }
        } else {
            outQ = 3;
            outQbar = 3;
        }
        if(change) {
            getOutputConnector(0).setSignal(outQ);
            getOutputConnector(1).setSignal(outQbar);
            getOutputConnector(0).updateConnectedElements();
            getOutputConnector(1).updateConnectedElements();
        }


    }



    @Override
    public void drawElement(Canvas canvas) {
    }
}
