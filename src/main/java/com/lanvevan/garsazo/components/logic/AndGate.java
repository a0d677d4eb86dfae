/*
 * Two-input AND gate over signals 0, 1 and 3. The constructor sets its tag, label, icon and
 * colours and adds two inputs and one output. simulate recomputes the output from the inputs and
 * then propagates it.
 */
package com.lanvevan.garsazo.components.logic;

import android.graphics.Canvas;

import com.lanvevan.garsazo.R;
import com.lanvevan.garsazo.circuit.Circuit;

/**
 * AND Gate component
 */
public class AndGate extends Logic {

    public AndGate(Circuit circuit, float x, float y) {
        super(circuit, x, y);

        this.setComponentTag("AND_GATE");
        this.setDefaultLabel("AND Gate");
        this.setIcon(R.drawable.and_gate);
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

        // An unconnected input forces signal 3, whatever values were read above.
        if (areAllInputsConnected()) {
            if (signal_1 == 1 && signal_2 == 1) {
                getOutputConnector(0).setSignal(1);
            } else {
                // A single 0 decides the result even if the other input holds 3: 0 and 3 give 0,
                // while 1 and 3 fall through to 3.
                if (signal_1 == 0 || signal_2 == 0) {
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
