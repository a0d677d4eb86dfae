/*
 * Periodic signal source. The constructor fixes a sleep period, builds one output connector and
 * starts a background thread. While the output has connections, that thread calls update() and
 * then sleeps for the period, until stopped() reports true. Each simulate() call flips the state
 * between 0 and 1 and pushes it to everything attached.
 */
package com.lanvevan.garsazo.components.inputs;

import android.graphics.Canvas;

import com.lanvevan.garsazo.R;
import com.lanvevan.garsazo.circuit.Circuit;

/**
 * Generator for digital signals.
 */
public final class Clock extends Input {

    private static final float STATE_SIZE = Circuit.calculateDP(8);
    private static final float TOP_STATE_MARGIN = Circuit.calculateDP(5);
    private static final float RIGHT_STATE_MARGIN = Circuit.calculateDP(5);
    /**
     * Sleep time of the generator thread in milliseconds; the constructor overwrites it, so the
     * 1000 default is never what the thread uses.
     */
    private int SIGNAL_DURATION = 1000;

    private float stateLeft;

    private float stateTop;

    private float stateRight;

    private float stateBottom;

    private Thread signalGenerator;


    public Clock(Circuit circuit, float centerTouchEventX, float bottomTouchEventY, int duration) {
        super(circuit, centerTouchEventX, bottomTouchEventY);
        SIGNAL_DURATION = duration;
        // Label frequency is 1000 / duration: 500 gives 2.0 and 200 gives 5.0, and float
        // concatenation yields labels such as "Clock 2.0 Hz".
        float frequency = (float) 1000 / duration;

        setComponentTag("CLOCK_" + duration);
        setDefaultLabel("Clock " + frequency + " Hz");
        setColors(R.color.cp_clockBackground, R.color.cp_clockCircle);
        setIcon(R.drawable.clock_input);
        setNumberOfOutputConnectors(1);
        addOutputConnector();
        initComponentPosition();

        setState(0);
        update();
        start();
    }

    /**
     * Start thread generating signal.
     */

    private void start() {
        signalGenerator = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!stopped()) {
                    try {
                        // Skips update while nothing is connected to output 0 but still sleeps, so
                        // the thread keeps polling once per period.
                        if (!getOutputConnector(0).isEmpty()) {
                            update();
                        }
                        Thread.sleep(SIGNAL_DURATION);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        signalGenerator.start();
    }

    @Override
    public void drawElement(final Canvas canvas) {
        canvas.drawOval(stateLeft, stateTop, stateRight, stateBottom,
                getState() == 1 ? getStatusActivePaint() : getStatusPaint());
    }

    @Override
    public void move(float touchEventX, float touchEventY) {
        super.move(touchEventX, touchEventY);

        // The indicator is an 8dp circle 5dp below the top and 5dp in from the body's right edge,
        // recomputed on every move so it follows the component.
        stateTop = getTop() + TOP_STATE_MARGIN;
        stateBottom = stateTop + STATE_SIZE;
        stateRight = getBodyRight() - RIGHT_STATE_MARGIN;
        stateLeft = stateRight - STATE_SIZE;
    }

    @Override
    public void simulate() {
        setState(getState() == 0 ? 1 : 0);
        getOutputConnector(0).setSignal(getState());
        getOutputConnector(0).updateConnectedElements();
    }

    @Override
    public void stop() {
        super.stop();
    }

}
