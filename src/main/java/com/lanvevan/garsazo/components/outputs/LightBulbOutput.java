/*
 * Lamp output whose oval body shows an inner oval in an on colour when its input signal is 1, and
 * in an off colour otherwise. The constructor can restore a saved label from JSON. move recomputes
 * the inner oval's bounds, simulate copies the input signal into the state, and drawElement picks
 * the paint from that state.
 */
package com.lanvevan.garsazo.components.outputs;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;

import com.lanvevan.garsazo.R;
import com.lanvevan.garsazo.circuit.Circuit;

import org.json.JSONException;
import org.json.JSONObject;

public class LightBulbOutput extends Output {

    private static final float MARGIN = Circuit.calculateDP(5);
    /**
     * Both paints are built once in the constructor, so drawing allocates nothing.
     */
    private Paint bulbOnPaint, bulbOffPaint;
    /**
     * Inner oval bounds; they hold 0 until move first runs and are recomputed on every move.
     */
    private float stateTop, stateBottom, stateLeft, stateRight;

    public LightBulbOutput(Circuit circuit, float positionCenterX, float positionCenterY, String jsonData) {
        super(circuit, positionCenterX, positionCenterY);

        // Null data means no saved label. A parse error or a missing LABEL key throws
        // JSONException, which is dropped, so the bulb is still built without a custom label.
        if (null != jsonData) {
            try {
                final JSONObject root = new JSONObject(jsonData);
                setCustomLabel(root.getString("LABEL"));
            } catch (JSONException ignored) {
            }
        }

        setComponentTag("LIGHT_BULB");
        setDefaultLabel("Light Bulb");
        setColors(R.color.cp_LightBulbBackground, R.color.cp_LightBulbOff);
        setIcon(R.drawable.light_bulb_output, false);
        setOval(true);
        setNumberOfInputConnectors(1);
        addInputConnector();
        initComponentPosition();
        addOption(0);

        bulbOnPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bulbOffPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bulbOnPaint.setColor(ContextCompat.getColor(circuit.getContext(), R.color.cp_LightBulbOn));
        bulbOffPaint.setColor(ContextCompat.getColor(circuit.getContext(), R.color.cp_LightBulbOff));
    }

    @Override
    public void drawElement(Canvas canvas) {
        if (getState() == 1) {
            canvas.drawOval(stateLeft, stateTop, stateRight, stateBottom, bulbOnPaint);
        } else {
            canvas.drawOval(stateLeft, stateTop, stateRight, stateBottom, bulbOffPaint);
        }
    }

    @Override
    public void move(float newPositionCenterX, float newPositionCenterY) {
        super.move(newPositionCenterX, newPositionCenterY);
        // The inner oval is the body rectangle shrunk by MARGIN on every side, so it follows the
        // component whenever it moves.
        stateLeft = getBodyLeft() + MARGIN;
        stateTop = getTop() + MARGIN;
        stateRight = getBodyRight() - MARGIN;
        stateBottom = getBottom() - MARGIN;
    }

    @Override
    public void simulate() {
        if (getInputConnector(0).getSignal() != getState()) {
            setState(getInputConnector(0).getSignal());
        }
    }
}
