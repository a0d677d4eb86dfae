/*
 * Latching input whose output holds its last value between touches. onClick turns touch-down and
 * touch-up events into state changes using the ignoreUp flag. Each change is propagated on a new
 * thread, under a per-button lock, through simulate(), which writes the state to output 0. move()
 * lays out the button and a status bar inside the body, and drawElement colors both by state.
 */
package com.lanvevan.garsazo.components.inputs;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.MotionEvent;

import com.lanvevan.garsazo.R;
import com.lanvevan.garsazo.circuit.Circuit;
import com.lanvevan.garsazo.connectors.OutputConnector;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Button that keeps state. User touch changes button state - signal from 1 to 0 or from
 * 0 to 1.
 */

public final class ToggleButton extends Input {

    private static final float BUTTON_MARGIN = Circuit.calculateDP(7);
    private static final float RADIUS = Circuit.calculateDP(2);
    private static final float STATUS_BAR_LEFT_RIGHT_MARGIN = Circuit.calculateDP(20);
    private static final float STATUS_BAR_TOP_MARGIN = Circuit.calculateDP(50);
    private static final float STATUS_BAR_BOTTOM_MARGIN = Circuit.calculateDP(12);
    private float buttonLeft;
    private float buttonTop;
    private float buttonRight;
    private float buttonBottom;
    private float statusLeft;
    private float statusTop;
    private float statusRight;
    private float statusBottom;
    /**
     * True while the next ACTION_UP belongs to the press that switched the button on; it starts
     * true so that an UP arriving with no preceding DOWN is ignored.
     */
    private boolean ignoreUp = true;
    private Paint buttonNotClickedPaint;
    private Paint buttonClickedPaint;
    private final Object updateLock = new Object();

    public ToggleButton(Circuit circuit, float leftTouchEventX, float leftTouchEventY, String arguments) {
        super(circuit, leftTouchEventX, leftTouchEventY);

        if (arguments != null) {
            try {
                JSONObject argObject = new JSONObject(arguments);

                setCustomLabel(argObject.getString("LABEL"));
            } catch (JSONException ignored) {

            }
        }

        buttonNotClickedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        buttonNotClickedPaint.setColor(ContextCompat.getColor(circuit.getContext(),
                R.color.cp_ButtonRed));
        buttonClickedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        buttonClickedPaint.setColor(ContextCompat.getColor(circuit.getContext(), R.color.cp_ButtonRedClicked));

        setClickable(true);

        setIconResource(R.drawable.toggle_button_input_square);
        setComponentTag("TOGGLE_BUTTON");
        setDefaultLabel("Toggle Button");
        setColors(R.color.cp_ButtonBackground, R.color.cp_ButtonCircle);

        setNumberOfOutputConnectors(1);
        addOutputConnector();
        initComponentPosition();
        setState(0);
        update();
        addOption(0);
    }


    @Override
    public void drawElement(final Canvas canvas) {
        canvas.drawRoundRect(buttonLeft, buttonTop, buttonRight, buttonBottom, RADIUS, RADIUS,
                getState() == 1 ? buttonClickedPaint : buttonNotClickedPaint);

        // The status bar uses the active paint only when on; otherwise it reuses the
        // pressed-button color.
        canvas.drawRoundRect(statusLeft, statusTop, statusRight, statusBottom, RADIUS, RADIUS,
                getState() == 1 ? getStatusActivePaint() : buttonClickedPaint);
    }

    @Override
    public void move(float touchEventX, float touchEventY) {
        super.move(touchEventX, touchEventY);
        buttonLeft = getBodyLeft() + BUTTON_MARGIN;
        buttonTop = getTop() + BUTTON_MARGIN;
        buttonRight = getBodyRight() - BUTTON_MARGIN;
        buttonBottom = getBottom() - BUTTON_MARGIN;

        // The status bar lies within the button area: 20dp in from each side, starting 50dp below
        // the top and ending 12dp above the bottom.
        statusLeft = getBodyLeft() + STATUS_BAR_LEFT_RIGHT_MARGIN;
        statusTop = getTop() + STATUS_BAR_TOP_MARGIN;
        statusRight = getBodyRight() - STATUS_BAR_LEFT_RIGHT_MARGIN;
        statusBottom = getBottom() - STATUS_BAR_BOTTOM_MARGIN;
    }

    @Override
    public void simulate() {
        Log.d("UPDATE_SIGNAL", System.currentTimeMillis() + " ns START UPDATE OF: " + getLabel());
        OutputConnector outputConnector = getOutputConnector(0);
        if (outputConnector != null) {
            outputConnector.setSignal(getState());
            outputConnector.updateConnectedElements();
        }
    }

    /**
     * Both transitions share this, so each change is pushed on its own thread and, through
     * updateLock, propagations from this button run one after another. simulate reads the state
     * when it runs, not when the touch arrived.
     */
    private void startUpdate() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (updateLock) {
                    simulate();
                }
            }
        }).start();
    }


    /**
     *
     * @param actionType custom use of onClick method - toggle button doesn't care if click is long or short.
     */
    @Override
    public boolean onClick(int actionType) {
        // Trace from off: the first DOWN sets 1, sets ignoreUp and propagates, and its UP is
        // skipped and clears ignoreUp. The second DOWN finds state 1 and does nothing; its UP sees
        // ignoreUp false and state 1, so it sets 0 and propagates. The button therefore switches
        // on at the first press and off at the release of the second.
        switch (actionType) {
            case MotionEvent.ACTION_DOWN:
                if (this.getState() == 0) {
                    this.setState(1);
                    ignoreUp = true;
                    startUpdate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!ignoreUp) {
                    if (getState() == 1) {
                        setState(0);
                        startUpdate();
                    }
                }
                // Reset after every UP, so only the UP right after a switch-on is skipped.
                ignoreUp = false;
                break;
        }
        // Other actions such as MOVE or CANCEL match no case and change nothing, and the touch is
        // always reported as consumed.
        return true;
    }


}
