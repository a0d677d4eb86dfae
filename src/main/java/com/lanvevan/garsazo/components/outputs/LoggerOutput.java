/*
 * Output that writes its label to the circuit's log while its one input is high, and adds no
 * drawing of its own.
 */
package com.lanvevan.garsazo.components.outputs;

import android.graphics.Canvas;

import com.lanvevan.garsazo.R;
import com.lanvevan.garsazo.circuit.Circuit;
import com.lanvevan.garsazo.circuit.CoreCircuit;

public class LoggerOutput extends Output {

    public LoggerOutput(Circuit circuit, float positionCenterX, float positionCenterY) {
        super(circuit, positionCenterX, positionCenterY);
        setDefaultLabel("Logger");
        setComponentTag("LOGGER");
        setColors(R.color.cp_logger_background, R.color.cp_logger_light);
        setIcon(R.drawable.logger_output);
        setNumberOfInputConnectors(1);
        addInputConnector();
        addOption(3);
        addOption(0);
        addOption(5);
        initComponentPosition();
    }

    @Override
    public void simulate() {
        // There is no edge detection: the label is logged on every simulate call for as long as
        // the signal stays 1. Nothing is logged when the connector is null or the circuit is not a
        // CoreCircuit.
        if (getInputConnector(0) != null && getInputConnector(0).getSignal() == 1 &&
                getCircuit() instanceof CoreCircuit) {
            ((CoreCircuit) getCircuit()).log(getLabel());
        }
    }

    @Override
    public void drawElement(Canvas canvas) {
    }
}
