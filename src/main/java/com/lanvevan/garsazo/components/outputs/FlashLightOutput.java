/*
 * Circuit output that mirrors its single input onto the device flashlight. simulate copies the
 * input signal into the component state and, when the device reports a flash, switches the torch
 * on for state 1 and off otherwise. drawElement paints a status dot from that same state.
 */
package com.lanvevan.garsazo.components.outputs;

import android.graphics.Canvas;
import android.os.Build;

import com.lanvevan.garsazo.R;
import com.lanvevan.garsazo.apiManager.HardwareFlashlightApi;
import com.lanvevan.garsazo.circuit.Circuit;

public class FlashLightOutput extends Output {

    /**
     * The status dot's centre is inset this far from the body's right edge and from its top.
     */
    private static final float OFFSET = Circuit.calculateDP(9);
    private static final float STATUS_RADIUS = Circuit.calculateDP(4);

    public FlashLightOutput(Circuit circuit, float positionCenterX, float positionCenterY) {
        super(circuit, positionCenterX, positionCenterY);

        setComponentTag("FLASHLIGHT");
        setDefaultLabel("Flashlight");
        setIcon(R.drawable.flashlight_output_square);
        setColors(R.color.cp_FlashlightBackground, R.color.cp_FlashlightStroke);
        setNumberOfInputConnectors(1);
        addInputConnector();
        initComponentPosition();
        checkFeature(HardwareFlashlightApi.getInstance().hasThisFeature(getContext()));

        // Below Android M (API 23) the component is still built, but with a warning string
        // attached.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            setWarning(getContext().getString(R.string.flashlight_android_version_warning));
        }
    }

    @Override
    public void simulate() {
        // Acting only when the signal differs from the stored state limits the hardware call to
        // one per change rather than one per tick. Because the state starts at 3, the first 0 or 1
        // signal counts as a change.
        if (getInputConnector(0).getSignal() != getState()) {
            setState(getInputConnector(0).getSignal());
            if (hasFeature()) {
                HardwareFlashlightApi.getInstance().setState(getState() == 1);
            }
        }
    }

    @Override
    public void drawElement(Canvas canvas) {
        canvas.drawCircle(getBodyRight() - OFFSET, getTop() + OFFSET, STATUS_RADIUS,
                getState() == 1 ? getStatusActivePaint() : getStatusPaint());
    }
}
