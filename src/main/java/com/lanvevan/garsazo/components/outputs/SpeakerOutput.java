/*
 * Drives the device speaker from a circuit. Input 0 (PLAY) switches the tone on or off, and inputs
 * 1 to 14 are weighted 1, 2, 4 up to 8192 and summed into a frequency. Each simulate tick starts a
 * worker thread, guarded by the ready flag, that copies PLAY into the component state. The worker
 * then either computes the frequency and turns the tone on, or resends the last frequency with the
 * tone off. move keeps the small status circle placed on the body, and drawElement paints it in
 * the active paint while the state is 1.
 */
package com.lanvevan.garsazo.components.outputs;

import android.graphics.Canvas;

import com.lanvevan.garsazo.R;
import com.lanvevan.garsazo.apiManager.HardwareSpeakerApi;
import com.lanvevan.garsazo.circuit.Circuit;

public class SpeakerOutput extends Output {

    private static final float LEFT_STATE_MARGIN = Circuit.calculateDP(80);
    private static final float TOP_STATE_MARGIN = Circuit.calculateDP(8);
    private static final float STATE_RADIUS = Circuit.calculateDP(8);

    private float stateLeft;
    private float stateRight;
    private float stateTop;
    private float stateBottom;

    /**
     * Last frequency computed while PLAY was 1. It is sent again with the off flag when PLAY
     * drops, so it carries over between ticks.
     */
    private int frequency;

    /**
     * Lets only one worker thread run at a time: simulate clears it before starting a thread, and
     * ticks that arrive while it is false start nothing. It is volatile so the worker's write is
     * seen by the thread calling simulate.
     */
    private volatile boolean ready = true;

    public SpeakerOutput(Circuit circuit, float ax, float ay) {
        super(circuit, ax, ay);

        setDefaultLabel("Speaker");
        setComponentTag("SPEAKER");
        setSize(96, 0);
        setColors(R.color.cp_SpeakerBackground, R.color.cp_SpeakerStroke);
        setIcon(R.drawable.speaker_output);
        // Fifteen connectors: index 0 is PLAY and index n (1 to 14) carries weight 2^(n-1), which
        // is how calculateFrequency reads them.
        setNumberOfInputConnectors(15);
        addInputConnector("PLAY");
        addInputConnector("1");
        addInputConnector("2");
        addInputConnector("4");
        addInputConnector("8");
        addInputConnector("16");
        addInputConnector("32");
        addInputConnector("64");
        addInputConnector("128");
        addInputConnector("256");
        addInputConnector("512");
        addInputConnector("1024");
        addInputConnector("2048");
        addInputConnector("4096");
        addInputConnector("8192");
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
        // Right and bottom both add STATE_RADIUS, so the circle sits in a square box STATE_RADIUS
        // wide, 80 dp into the body and 8 dp below the top.
        stateRight = stateLeft + STATE_RADIUS;
        stateBottom = stateTop + STATE_RADIUS;
    }

    @Override
    public void simulate() {
        // Runs on every tick where PLAY has no wire, in addition to the worker started below.
        if(!this.getInputConnector(0).isConnected()){
            HardwareSpeakerApi.getInstance().turnOff();
        }

        if(ready){
            ready = false;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                    // The state is set on the worker thread, so drawElement may show the previous
                    // value until the worker has run.
                    setState(getInputConnector(0).getSignal());
                    if(getState() == 1) {
                        // calculateFrequency calls done before it returns, still on this worker
                        // thread.
                        calculateFrequency(new CalculatedCallback(){
                            @Override
                            public void done(int frequency) {
                                SpeakerOutput.this.frequency = frequency;
                                HardwareSpeakerApi.getInstance().setFrequency(frequency, true);
                                ready = true;
                            }
                        });
                    }else {
                        HardwareSpeakerApi.getInstance().setFrequency(frequency, false);
                        ready = true;
                    }
                    } finally {
                        // Clears the guard even if a signal read or hardware call throws, so later
                        // ticks can start a new worker.
                        ready = true;
                    }
                }
            }).start();

        }

    }

    /**
     * Sums the weights of inputs 1 to 14 that are both wired and at signal 1, so an unwired input
     * counts as 0. For example, the inputs labelled 2 and 4 high give 6, all high give 16383, and
     * none gives 0.
     */
    private void calculateFrequency(CalculatedCallback callback){
        int frequency = 0;
        if (this.getInputConnector(1).isConnected() && this.getInputConnector(1).getSignal() == 1) {
            frequency += 1;
        }
        if (this.getInputConnector(2).isConnected() && this.getInputConnector(2).getSignal() == 1) {
            frequency += 2;
        }
        if (this.getInputConnector(3).isConnected() && this.getInputConnector(3).getSignal() == 1) {
            frequency += 4;
        }
        if (this.getInputConnector(4).isConnected() && this.getInputConnector(4).getSignal() == 1) {
            frequency += 8;
        }
        if (this.getInputConnector(5).isConnected() && this.getInputConnector(5).getSignal() == 1) {
            frequency += 16;
        }
        if (this.getInputConnector(6).isConnected() && this.getInputConnector(6).getSignal() == 1) {
            frequency += 32;
        }
        if (this.getInputConnector(7).isConnected() && this.getInputConnector(7).getSignal() == 1) {
            frequency += 64;
        }
        if (this.getInputConnector(8).isConnected() && this.getInputConnector(8).getSignal() == 1) {
            frequency += 128;
        }
        if (this.getInputConnector(9).isConnected() && this.getInputConnector(9).getSignal() == 1) {
            frequency += 256;
        }
        if (this.getInputConnector(10).isConnected() && this.getInputConnector(10).getSignal() == 1) {
            frequency += 512;
        }
        if (this.getInputConnector(11).isConnected() && this.getInputConnector(11).getSignal() == 1) {
            frequency += 1024;
        }
        if (this.getInputConnector(12).isConnected() && this.getInputConnector(12).getSignal() == 1) {
            frequency += 2048;
        }
        if (this.getInputConnector(13).isConnected() && this.getInputConnector(13).getSignal() == 1) {
            frequency += 4096;
        }
        if (this.getInputConnector(14).isConnected() && this.getInputConnector(14).getSignal() == 1) {
            frequency += 8192;
        }

        callback.done(frequency);
    }

    private interface CalculatedCallback{
        void done(int frequency);
    }
}
