/*
 * Momentary input: the output is 1 while a press is held and returns to 0 on any other touch
 * action. onClick only records the new state and hands propagation to a fresh thread, where
 * simulate() writes the state to output connector 0 and updates what is connected. move() keeps
 * the drawn oval inside the body, and drawElement colors it by state.
 */
package com.lanvevan.garsazo.components.inputs;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;

import com.lanvevan.garsazo.R;
import com.lanvevan.garsazo.circuit.Circuit;
import com.lanvevan.garsazo.connectors.OutputConnector;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Button that generates pulse output signal - 1 while pressed, else 0.
 */
public final class PulseButton extends Input {

    private static final float BUTTON_MARGIN = Circuit.calculateDP(7);

    private float buttonLeft;

    private float buttonTop;

    private float buttonRight;

    private float buttonBottom;

    private Paint buttonNotClickedPaint;
    private Paint buttonClickedPaint;
    private final Object updateLock = new Object();

    public PulseButton(Circuit circuit, float leftTouchEventX, float leftTouchEventY, String args) {
        super(circuit, leftTouchEventX, leftTouchEventY);

        // Optional JSON such as {"LABEL":"Reset"} supplies a custom label. Malformed JSON or a
        // missing LABEL key throws JSONException, which is swallowed, so setCustomLabel is not
        // called.
        if (args != null) {
            try {
                JSONObject argObject = new JSONObject(args);
                setCustomLabel(argObject.getString("LABEL"));
            } catch (JSONException ignored) {

            }
        }

        buttonNotClickedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        buttonNotClickedPaint.setColor(ContextCompat.getColor(circuit.getContext(),
                R.color.cp_ButtonRed));
        buttonClickedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        buttonClickedPaint.setColor(
                ContextCompat.getColor(circuit.getContext(), R.color.cp_ButtonRedClicked));
        setClickable(true);

        setComponentTag("PULSE_BUTTON");
        setDefaultLabel("Pulse Button");
        setColors(R.color.cp_ButtonBackground, R.color.cp_ButtonCircle);

        setIcon(R.drawable.pulse_button_input, false);
        setNumberOfOutputConnectors(1);
        addOutputConnector();
        setState(0);
        update();
        addOption(0);
        initComponentPosition();
    }

    @Override
    public void drawElement(final Canvas canvas) {
        canvas.drawOval(buttonLeft, buttonTop, buttonRight, buttonBottom,
                getState() == 1 ? buttonClickedPaint : buttonNotClickedPaint);
    }

    @Override
    public void move(float touchEventX, float touchEventY) {
        super.move(touchEventX, touchEventY);

        // The oval fills the body inset by 7dp on every side.
        buttonLeft = getBodyLeft() + BUTTON_MARGIN;
        buttonTop = getTop() + BUTTON_MARGIN;
        buttonRight = getBodyRight() - BUTTON_MARGIN;
        buttonBottom = getBottom() - BUTTON_MARGIN;
    }


    @Override
    public void simulate() {
        OutputConnector outputConnector = getOutputConnector(0);
        if (outputConnector != null) {
            outputConnector.setSignal(getState());
            outputConnector.updateConnectedElements();
        }
    }


    @Override
    public boolean onClick(int actionType) {
        // Only ACTION_DOWN produces 1. UP, CANCEL and anything else, such as a move event, return
        // the output to 0, so the first move during a press already drops the signal.
        switch (actionType) {
            case MotionEvent.ACTION_DOWN:
                setState(1);
                break;
            case MotionEvent.ACTION_CANCEL:
                setState(0);
                break;
            case MotionEvent.ACTION_UP:
                setState(0);
                break;
            default:
                setState(0);
                break;
        }

        // Each click propagates on its own thread, and the per-button lock makes those threads run
        // simulate one at a time. Because simulate reads the state when it runs, a thread started
        // by DOWN that runs after UP sends 0.
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (updateLock) {
                    simulate();
                }
            }
        }).start();

        return true;
    }


}
