/*
 * Two-input NOR gate over signals 0, 1 and 3. The constructor builds two inputs and one output,
 * and simulate recomputes the output from the inputs and then propagates it.
 */
package com.lanvevan.garsazo.components.logic;

import android.graphics.Canvas;

import com.lanvevan.garsazo.R;
import com.lanvevan.garsazo.circuit.Circuit;

/**
 * NOR Gate component
 */
public class NorGate extends Logic {

    public NorGate(Circuit circuit, float x, float y) {
        super(circuit, x, y);

        this.setComponentTag("NOR_GATE");
        this.setDefaultLabel("NOR Gate");
        this.setIcon(R.drawable.nor_gate);
        this.setColors(
                R.color.cp_logic_background,
                R.color.cp_logic_dark
        );
        this.addOption(3);
        this.setNumberOfInputConnectors(2);
        this.setNumberOfOutputConnectors(1);
        this.addInputConnector();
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
        int signal_2 = getInputConnector(1).getSignal();

        // If either input is unconnected, the output is 3.
        if (areAllInputsConnected()) {
            if (signal_1 == 0 && signal_2 == 0) {
                getOutputConnector(0).setSignal(1);
            } else {
                // A 1 on either input decides the result even if the other is 3: 1 and 3 give 0,
                // while 0 and 3 fall through to 3.
                if (signal_1 == 1 || signal_2 == 1) {
                    getOutputConnector(0).setSignal(0);
                } else {
                    getOutputConnector(0).setSignal(3);
                }
            }
        } else {
            getOutputConnector(0).setSignal(3);
        }

        // Propagation runs after every evaluation, whichever branch set the signal.
        getOutputConnector(0).updateConnectedElements();
    }
}
