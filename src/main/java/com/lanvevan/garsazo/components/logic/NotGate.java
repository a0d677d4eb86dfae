/*
 * Single-input NOT gate that inverts 0 and 1 and outputs 3 for any other input value or while the
 * input is unconnected, then propagates the result.
 */
package com.lanvevan.garsazo.components.logic;

import android.graphics.Canvas;

import com.lanvevan.garsazo.R;
import com.lanvevan.garsazo.circuit.Circuit;

/**
 * NOT Gate component
 */
public class NotGate extends Logic {

    public NotGate(Circuit circuit, float x, float y) {
        super(circuit, x, y);

        this.setComponentTag("NOT_GATE");
        this.setDefaultLabel("Not Gate");
        this.setIcon(R.drawable.not_gate);
        this.setColors(
                R.color.cp_logic_background,
                R.color.cp_logic_dark
        );
        this.addOption(3);
        this.setNumberOfInputConnectors(1);
        this.setNumberOfOutputConnectors(1);
        this.addInputConnector();
        this.addOutputConnector();
        initComponentPosition();
    }

    @Override
    public void drawElement(Canvas canvas) {
    }

    @Override
    public void simulate() {
        int signal_1 = getInputConnector(0).getSignal();

        // The connection check comes first, so an unconnected input gives 3 even if it still reads
        // 0 or 1.
        if (areAllInputsConnected()) {
            // Mapping: 0 gives 1, 1 gives 0, and anything else, e.g. 3, gives 3.
            if (signal_1 == 0) {
                getOutputConnector(0).setSignal(1);
            } else if (signal_1 == 1) {
                getOutputConnector(0).setSignal(0);
            } else {
                getOutputConnector(0).setSignal(3);
            }
        } else {
            getOutputConnector(0).setSignal(3);
        }

        // Propagation runs after every evaluation, whichever branch set the signal.
        getOutputConnector(0).updateConnectedElements();
    }
}
