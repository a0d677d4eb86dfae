/*
 * Single-input buffer gate whose output follows its input once that input is connected. simulate
 * evaluates the input and then pushes the result to connected elements.
 */
package com.lanvevan.garsazo.components.logic;

import android.graphics.Canvas;

import com.lanvevan.garsazo.R;
import com.lanvevan.garsazo.circuit.Circuit;

/**
 * Buffer Gate component
 */
public class BufferGate extends Logic {

    public BufferGate(Circuit circuit, float x, float y) {
        super(circuit, x, y);

        this.setComponentTag("BUFFER_GATE");
        this.setDefaultLabel("Buffer Gate");
        this.setIcon(R.drawable.buffer_gate);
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

        // An unconnected input gives signal 3 instead of the stale value read above.
        if (areAllInputsConnected()) {
            // The value is copied as is, so any signal, including 3, passes straight through.
            getOutputConnector(0).setSignal(signal_1);
        } else {
            getOutputConnector(0).setSignal(3);
        }

        // Propagation happens on both branches.
        getOutputConnector(0).updateConnectedElements();
    }
}
