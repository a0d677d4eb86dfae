package com.lanvevan.garsazo.components.inputs;

import android.graphics.Canvas;

import com.lanvevan.garsazo.R;
import com.lanvevan.garsazo.circuit.Circuit;
import com.lanvevan.garsazo.connectors.OutputConnector;

/**
 * Input that creates continuous High Signal.
 */
public final class HighConstant extends Input {

    /**
     * Constructor that starts a simulation after creating object.
     *
     * @param circuit          {@link Circuit} in which component will be added.
     * @param topTouchEventX   X coordinate of component
     * @param topTouchEventY   Y coordinate of component
     */
    public HighConstant(Circuit circuit, float topTouchEventX, float topTouchEventY) {
        super(circuit, topTouchEventX, topTouchEventY);

        setComponentTag("HIGH_CONSTANT");
        setDefaultLabel("High Constant");
        setColors(R.color.cp_high_constant_bg, R.color.cp_high_constant_dark);
        setIcon(R.drawable.high_constant_input);
        setNumberOfOutputConnectors(1);
        addOutputConnector();
        initComponentPosition();

        // The state is fixed at 1; nothing in this class changes it afterwards.
        setState(1);

        // Pushes the signal once on a new thread after the output connector exists. The
        // constructor returns without waiting for it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                simulate();
            }
        }).start();

    }

    @Override
    public void drawElement(Canvas canvas) {
        //replaced by image icon
    }

    @Override
    public void simulate() {
        OutputConnector outputConnector = getOutputConnector(0);
        // Skips silently when the output connector is missing.
        if (outputConnector != null) {
            outputConnector.setSignal(getState());
            outputConnector.updateConnectedElements();
        }
    }


}
