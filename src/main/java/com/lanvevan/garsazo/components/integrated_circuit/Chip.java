/*
 * Builds a component that stands for a saved circuit file inside the parent circuit. The
 * constructor reads a URI from its JSON arguments and resolves it under the app's internal files
 * directory. If the file exists, it is loaded into a nested IntegratedCircuit. One chip input
 * connector is created per inner IntegratedInputConnectorComponent and one output per inner
 * IntegratedOutputConnectorComponent, and each inner component is handed its outer connector. If
 * the file is missing, connector counts come from the NUM_OF_IN and NUM_OF_OUT arguments instead.
 * simulate feeds the nested circuit through its inner input components; inner output components
 * write results back to the chip's outputs.
 */
package com.lanvevan.garsazo.components.integrated_circuit;

import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;

import com.lanvevan.garsazo.R;
import com.lanvevan.garsazo.circuit.Circuit;
import com.lanvevan.garsazo.circuit.IntegratedCircuit;
import com.lanvevan.garsazo.components.Component;
import com.lanvevan.garsazo.components.integrated_circuit.integrated_circuit_inside_component.IntegratedInputConnectorComponent;
import com.lanvevan.garsazo.components.integrated_circuit.integrated_circuit_inside_component.IntegratedOutputConnectorComponent;
import com.lanvevan.garsazo.connectors.InputConnector;
import com.lanvevan.garsazo.connectors.OutputConnector;
import com.lanvevan.garsazo.files_managers.CircuitFileManager;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Component presenting integrated circuit in parent simulation
 */
public class Chip extends Component {

    /**
     * Nested circuit, created with this chip as its owner and filled from the file's COMPONENTS
     * section.
     */
    private IntegratedCircuit integratedCircuit;
    /**
     * Inner input components in the same order as the chip's input connectors; simulate walks this
     * list.
     */
    private ArrayList<IntegratedInputConnectorComponent> integratedInputConnectorComponents;
    /**
     * Stays empty when the file does not exist, so getFilePath then returns "".
     */
    private String filePath = "";

    public Chip(Circuit circuit, float x, float y, String arguments) {
        super(circuit, x, y);

        // This bundle becomes the component's arguments; the counts put later on are written into
        // this same bundle object.
        Bundle bundle = new Bundle();
        JSONObject jsonArguments = null;
        // If the JSON does not parse or lacks URI, the trace is printed and the bundle has no URI,
        // so the lookup below uses the default "".
        try {
            jsonArguments = new JSONObject(arguments);
            bundle.putString("URI", jsonArguments.getString("URI"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        this.setArguments(bundle);
        this.setIcon(R.drawable.integrated_circuit_component, false);
        this.setComponentTag("INTEGRATED_CIRCUIT");
        this.addOption(3);

        integratedInputConnectorComponents = new ArrayList<>();
        ArrayList<IntegratedOutputConnectorComponent> integratedOutputConnectorComponents = new ArrayList<>();
        integratedCircuit = new IntegratedCircuit(this);

        // The URI is treated as a path relative to the app's internal files directory.
        File file = new File(
                circuit.getContext().getFilesDir(),
                this.getArguments().getString("URI", "")
        );

        if (file.exists()) {
            filePath = file.getPath();
            CircuitFileManager circuitFileManager = new CircuitFileManager(circuit.getContext());
            String integratedSimulation = circuitFileManager.readCircuitFile(file);
            Bundle headerAndComponents = circuitFileManager.getFileHeaderAndComponents(integratedSimulation);

            // A non-empty header LABEL wins; otherwise the file name, e.g. "adder.json", becomes
            // the label.
            if (headerAndComponents.getString("LABEL") != null && !headerAndComponents.getString("LABEL").isEmpty()) {
                this.setDefaultLabel(headerAndComponents.getString("LABEL"));
            } else {
                this.setDefaultLabel(file.getName());
            }

            // COLOR must be text Color.parseColor accepts, such as "#FF0000"; other text makes it
            // throw.
            if (headerAndComponents.getString("COLOR") != null) {
                this.setColorInt(Color.parseColor(headerAndComponents.getString("COLOR")));
            }
            // Fills integratedCircuit.components from the stored component JSON.
            circuitFileManager.getComponentsFromJSON(headerAndComponents.getString("COMPONENTS"), integratedCircuit);

            // Holds the parent circuit's component lock while scanning the inner component list.
            synchronized (circuit.components) {
                // Scan order fixes connector order: inner inputs found as A then B become chip
                // inputs 0 and 1.
                for (Component component : integratedCircuit.components) {
                    if (component instanceof IntegratedInputConnectorComponent) {
                        integratedInputConnectorComponents.add(((IntegratedInputConnectorComponent) component));
                    } else if (component instanceof IntegratedOutputConnectorComponent) {
                        integratedOutputConnectorComponents.add(((IntegratedOutputConnectorComponent) component));
                    }
                }
            }

            int numberOfInputs = integratedInputConnectorComponents.size();
            int numberOfOutputs = integratedOutputConnectorComponents.size();
            this.setNumberOfInputConnectors(numberOfInputs);
            this.setNumberOfOutputConnectors(numberOfOutputs);
            // These are the same keys the missing-file branch reads back from the JSON arguments.
            bundle.putInt("NUM_OF_IN", numberOfInputs);
            bundle.putInt("NUM_OF_OUT", numberOfOutputs);

            // Each inner input reads the chip connector created with its label when it simulates.
            for (IntegratedInputConnectorComponent inputConnectorComponent : integratedInputConnectorComponents) {
                InputConnector inputConnector = this.addInputConnector(inputConnectorComponent.getLabel());
                inputConnectorComponent.setInputConnector(inputConnector);
            }
            // Each inner output gets the chip output connector it writes into.
            for (IntegratedOutputConnectorComponent outputConnectorComponent : integratedOutputConnectorComponents) {
                OutputConnector outputConnector = this.addOutputConnector(outputConnectorComponent.getLabel());
                outputConnectorComponent.setOutputConnector(outputConnector);
            }
        } else {
            // `context` comes from Component; the label names the missing file and the icon
            // switches to a warning.
            this.setDefaultLabel(context.getResources().getString(R.string.file_does_not_exist, file.getName()));
            this.setIcon(R.drawable.ic_priority_high_black_24dp);
            // With NUM_OF_IN 2 and NUM_OF_OUT 1, this adds inputs X0, X1 and output Y0. If the
            // arguments did not parse or a key is missing, the exception is swallowed and no
            // connectors are added.
            try {
                int numberOfInputsDefault = jsonArguments.getInt("NUM_OF_IN");
                int numberOfOutputsDefault = jsonArguments.getInt("NUM_OF_OUT");
                bundle.putInt("NUM_OF_IN", numberOfInputsDefault);
                bundle.putInt("NUM_OF_OUT", numberOfOutputsDefault);
                this.setNumberOfInputConnectors(numberOfInputsDefault);
                this.setNumberOfOutputConnectors(numberOfOutputsDefault);
                for (int i = 0; i < numberOfInputsDefault; i++) {
                    this.addInputConnector("X" + i);
                }
                for (int i = 0; i < numberOfOutputsDefault; i++) {
                    this.addOutputConnector("Y" + i);
                }
            } catch (Exception ex) {
            }
        }

        // Runs only after all connectors have been added, as in the other component constructors
        // here.
        initComponentPosition();
    }

    public String getFilePath() {
        return filePath;
    }

    @Override
    public void drawElement(Canvas canvas) {
    }

    @Override
    public void simulate() {
        // Only the inner inputs are driven; each update passes the signal on through the nested
        // circuit's connections.
        for (IntegratedInputConnectorComponent inputConnectorComponent : integratedInputConnectorComponents) {
            if (inputConnectorComponent != null) {
                inputConnectorComponent.update();
            }
        }
    }
}
