package com.lanvevan.garsazo.components.inputs;

import android.graphics.Canvas;

import com.lanvevan.garsazo.R;
import com.lanvevan.garsazo.circuit.Circuit;
import com.lanvevan.garsazo.connectors.OutputConnector;

/**
 * Input that creates continuous Low Signal.
 */
public final class LowConstant extends Input {

    /**
     * Constructor that starts a simulation after creating object.
     *
     * @param circuit          {@link Circuit} in which component will be added.
     * @param bottomTouchEventX X coordinate of component
     * @param bottomTouchEventY Y coordinate of component
     */
    public LowConstant(Circuit circuit, float bottomTouchEventX, float bottomTouchEventY) {
        super(circuit, bottomTouchEventX, bottomTouchEventY);

        setComponentTag("LOW_CONSTANT");
        setDefaultLabel("Low Constant");
        setColors(R.color.cp_low_constant_bg, R.color.cp_low_constant_bg);
        setIcon(R.drawable.low_constant_input);
        setNumberOfOutputConnectors(1);
        addOutputConnector();
        initComponentPosition();

        // The state stays 0 for the component's whole life; this class never sets it again.
        setState(0);

        // Pushes the low signal once on a new thread after the connector is added. The constructor
        // does not wait for it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                simulate();
            }
        }).start();
    }

    /**
     * The icon is the whole appearance, so nothing is drawn here.
     */
    @Override
    public void drawElement(final Canvas canvas) {
        //drawn as icon -> empty method.
    }

    @Override
    public void simulate() {
        OutputConnector outputConnector = getOutputConnector(0);
        // Skips silently when no output connector exists.
        if (outputConnector != null) {
            outputConnector.setSignal(getState());
            outputConnector.updateConnectedElements();
        }
    }

}
