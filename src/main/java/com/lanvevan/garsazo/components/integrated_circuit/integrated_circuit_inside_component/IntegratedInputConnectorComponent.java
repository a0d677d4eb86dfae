/*
 * Sits inside a chip's nested circuit and republishes the signal of one chip input connector on
 * its single output connector. Chip assigns that connector through setInputConnector. The label
 * comes from an optional LABEL argument, with "IN" as the default.
 */
package com.lanvevan.garsazo.components.integrated_circuit.integrated_circuit_inside_component;

import android.graphics.Canvas;

import com.lanvevan.garsazo.circuit.Circuit;
import com.lanvevan.garsazo.components.Component;
import com.lanvevan.garsazo.connectors.InputConnector;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Component representing input connector in simulation circuit of integrated circuit
 */
public class IntegratedInputConnectorComponent extends Component {

    /**
     * The chip's outer input connector. It is null until Chip assigns it, and simulate uses it
     * without a check, so it must be set before simulation.
     */
    private InputConnector inputConnector;

    /**
     * Arguments may be null, unparseable or missing LABEL; in each case only the default label
     * "IN" applies.
     */
    public IntegratedInputConnectorComponent(Circuit circuit, float x, float y, String arguments) {
        super(circuit, x, y);

        String label = null;

        if (arguments != null) {
            try {
                JSONObject jsonArguments = new JSONObject(arguments);
                label = jsonArguments.getString("LABEL");
            } catch (JSONException e) { }
        }

        // Chip uses the resulting label to name the matching outer input connector.
        if (label != null) this.setCustomLabel(label);
        this.setComponentTag("IC_INPUT");
        this.setDefaultLabel("IN");
        this.setNumberOfOutputConnectors(1);
        this.addOutputConnector();
    }

    @Override
    public void drawElement(Canvas canvas) {
    }

    @Override
    public void simulate() {
        // 3 is the undefined signal, used while the chip input is not connected
        getOutputConnector(0).setSignal(inputConnector.isConnected() ? inputConnector.getSignal() : 3);
        // Pushes the new value to whatever is wired to this output inside the nested circuit.
        getOutputConnector(0).updateConnectedElements();
    }

    public InputConnector getInputConnector() {
        return inputConnector;
    }

    /**
     * Called by Chip's constructor once the matching outer connector exists.
     */
    public void setInputConnector(InputConnector inputConnector) {
        this.inputConnector = inputConnector;
    }
}
