/*
 * Models a D flip-flop with four inputs, read by index as preset-bar, D, clock and clear-bar, and
 * two outputs, Q and ~Q. The constructor adds connectors in that order, and simulate reads them
 * back by position, so the add order fixes what each index means. Each simulate call starts from
 * the outputs' current signals, works out new values, writes both outputs and then pushes them to
 * connected elements.
 */
package com.lanvevan.garsazo.components.logic.flip_flops;

import android.graphics.Canvas;

import com.lanvevan.garsazo.R;
import com.lanvevan.garsazo.circuit.Circuit;
import com.lanvevan.garsazo.components.logic.Logic;

public class DFlipFlop extends Logic {
    public DFlipFlop(Circuit circuit, float xPos, float yPos) {
        super(circuit, xPos, yPos);
        setComponentTag("D_FLIP_FLOP");
        setDefaultLabel("D Flip-Flop");
        setNumberOfInputConnectors(4);
        setNumberOfOutputConnectors(2);
        setIcon(R.drawable.flip_flop, false);
        setColors(R.color.cp_flipFlopBackground, R.color.cp_flipFlopDark);
        addInputConnector(getContext().getString(R.string.preset_bar));
        addInputConnector("D");
        addInputConnector(getContext().getString(R.string.clock));
        addInputConnector(getContext().getString(R.string.clear_bar));
        addOutputConnector("Q");
        addOutputConnector("~Q");
        initComponentPosition();
    }

    @Override
    public void simulate() {
        int signalPreset = getInputConnector(0).getSignal();
        int signalD = getInputConnector(1).getSignal();
        int signalClock = getInputConnector(2).getSignal();
        int signalClear = getInputConnector(3).getSignal();
        int outQ = getOutputConnector(0).getSignal();
        int outQbar = getOutputConnector(1).getSignal();
        // Any unconnected input skips the logic and drives both outputs to 3.
        if (areAllInputsConnected()) {
            // Preset-bar and clear-bar are checked before clock. When none of these branches
            // matches, for example clock 0 with both at 1, outQ and outQbar keep the values read
            // from the outputs and are written back unchanged.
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

                // This branch is reached only with preset-bar and clear-bar both 1. Clock is
                // compared by level, so Q follows D for as long as clock stays 1; for example, D=0
                // gives Q=0 and ~Q=1.
                outQ = signalD;
                if (signalD == 1) {
                    outQbar = 0;
                } else {
                    outQbar = 1;
                }

            }
        } else {
            outQ = 3;
            outQbar = 3;
        }

        getOutputConnector(0).setSignal(outQ);
        getOutputConnector(1).setSignal(outQbar);
        getOutputConnector(0).updateConnectedElements();
        getOutputConnector(1).updateConnectedElements();


    }

    @Override
    public void drawElement(Canvas canvas) {
    }
}
