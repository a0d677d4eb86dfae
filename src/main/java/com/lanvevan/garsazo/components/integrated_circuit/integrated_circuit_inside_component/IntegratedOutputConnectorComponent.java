/*
 * Sits inside a chip's nested circuit and copies the signal on its single input connector to one
 * chip output connector. Chip assigns that connector through setOutputConnector. The label comes
 * from an optional LABEL argument, with "OUT" as the default.
 */
package com.lanvevan.garsazo.components.integrated_circuit.integrated_circuit_inside_component;

import android.graphics.Canvas;

import com.lanvevan.garsazo.circuit.Circuit;
import com.lanvevan.garsazo.components.Component;
import com.lanvevan.garsazo.connectors.OutputConnector;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Component representing output connector in simulation circuit of integrated circuit
 */
public class IntegratedOutputConnectorComponent extends Component {
    private String name;
    /**
     * The chip's outer output connector, assigned by Chip; it stays null when no chip has loaded
     * this circuit.
     */
    private OutputConnector outputConnector;

    /**
     * A null, unparseable or LABEL-less argument string leaves only the default label "OUT".
     */
    public IntegratedOutputConnectorComponent(Circuit circuit, float x, float y, String arguments) {
        super(circuit, x, y);

        String label = null;

        if (arguments != null) {
            try {
                JSONObject jsonArguments = new JSONObject(arguments);
                label = jsonArguments.getString("LABEL");
            } catch (JSONException e) {
            }
        }

        if (label != null) this.setCustomLabel(label);
        this.setComponentTag("IC_OUTPUT");
        this.setDefaultLabel("OUT");
        this.setNumberOfInputConnectors(1);
        this.addInputConnector();
    }

    @Override
    public void drawElement(Canvas canvas) {

    }

    @Override
    public void simulate() {
        // Without an outer connector, the input signal is not forwarded anywhere.
        if (outputConnector != null) {
            // The value is copied unchanged, including signal 3, and then pushed to the parent
            // circuit's elements.
            outputConnector.setSignal(this.getInputConnector(0).getSignal());
            outputConnector.updateConnectedElements();
        }
    }

    public OutputConnector getOutputConnector() {
        return outputConnector;
    }

    public void setOutputConnector(OutputConnector outputConnector){
        this.outputConnector = outputConnector;
    }
}
