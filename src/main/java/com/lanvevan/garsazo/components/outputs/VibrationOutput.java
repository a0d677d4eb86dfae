/*
 * Mirrors a single circuit input onto the device vibrator and shows the current state as a circle
 * inside the body. simulate copies the input signal into the component state and switches the
 * vibrator only when that signal differs from the stored state. move recomputes the circle bounds
 * that drawElement paints.
 */
package com.lanvevan.garsazo.components.outputs;

import android.graphics.Canvas;

import com.lanvevan.garsazo.R;
import com.lanvevan.garsazo.apiManager.HardwareVibratorApi;
import com.lanvevan.garsazo.circuit.Circuit;

/**
 * The class represents the component for vibration device
 */
public class VibrationOutput extends Output{
    private static final float LEFT_STATE_MARGIN = Circuit.calculateDP(51f);
    private static final float TOP_STATE_MARGIN = Circuit.calculateDP(5f);
    private static final float RIGHT_STATE_MARGIN = Circuit.calculateDP(5f);
    private static final float BOTTOM_STATE_MARGIN = Circuit.calculateDP(51f);

    private float stateLeft;
    private float stateRight;
    private float stateTop;
    private float stateBottom;

    public VibrationOutput(Circuit circuit, float ax, float ay){
        super(circuit, ax, ay);
        setComponentTag("VIBRATION");
        setDefaultLabel("Vibration");
        setColors(R.color.cp_VibrationBackground, R.color.cp_VibrationStroke);
        setIcon(R.drawable.vibration_output_square);
        setNumberOfInputConnectors(1);
        addInputConnector();
        initComponentPosition();
    }

    @Override
    public void drawElement(Canvas canvas) {
        canvas.drawOval(stateLeft, stateTop, stateRight, stateBottom, getState() == 1 ? getStatusActivePaint() : getStatusPaint());
    }

    @Override
    public void move(float ax, float ay) {
        super.move(ax, ay);

        stateLeft = getBodyLeft() + LEFT_STATE_MARGIN;
        stateTop = getTop() + TOP_STATE_MARGIN;

        // The circle's box runs from 51 dp inside the left edge to 5 dp inside the right, and from
        // 5 dp below the top to 51 dp above the bottom.
        stateRight = getBodyRight() - RIGHT_STATE_MARGIN;
        stateBottom = getBottom() - BOTTOM_STATE_MARGIN;
    }

    @Override
    public void simulate() {
        // Comparing with the stored state limits the vibrator call to transitions. Any signal
        // other than 1, such as 0 or 3, turns vibration off.
        if (getInputConnector(0).getSignal() != getState()) {

            setState(getInputConnector(0).getSignal());
            HardwareVibratorApi.getInstance().setState(getState() == 1);

        }
    }

}
