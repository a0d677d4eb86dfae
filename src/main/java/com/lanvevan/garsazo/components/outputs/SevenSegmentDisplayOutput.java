/*
 * Seven-segment display output with one input per segment, A to G in connector order 0 to 6. move
 * converts each segment's fixed dp insets into absolute rectangle bounds for the current body
 * position. simulate sets one lit flag per segment from its input, and drawElement paints all
 * seven rounded rectangles, lit ones in the on colour and the rest in a shadow colour. The
 * inherited state field is not used; each segment keeps its own flag.
 */
package com.lanvevan.garsazo.components.outputs;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;

import com.lanvevan.garsazo.R;
import com.lanvevan.garsazo.circuit.Circuit;

public class SevenSegmentDisplayOutput extends Output {

    /**
     * Corner radius of every segment rectangle, in both x and y.
     */
    private static final float SEGMENT_RADIUS = Circuit.calculateDP(4);
    // Each segment's insets from the body: bottom, left, right, top
    private static final float[] SEGMENT_A_MARGIN = {
            Circuit.calculateDP(136), Circuit.calculateDP(32), Circuit.calculateDP(16), Circuit.calculateDP(32)};
    /**
     * A, G and D share left 32 and right 16 insets and differ only in top inset (32, 84, 132), so
     * they stack vertically. B and C share left 80 and right 8, and E and F share left 24 and
     * right 64, forming two columns. B and F use top inset 36 and bottom inset 89, while C and E
     * mirror them with top inset 89 and bottom inset 40.
     */
    private static final float[] SEGMENT_B_MARGIN = {
            Circuit.calculateDP(89), Circuit.calculateDP(80), Circuit.calculateDP(8), Circuit.calculateDP(36)};
    private static final float[] SEGMENT_C_MARGIN = {
            Circuit.calculateDP(40), Circuit.calculateDP(80), Circuit.calculateDP(8), Circuit.calculateDP(89)};
    private static final float[] SEGMENT_D_MARGIN = {
            Circuit.calculateDP(36), Circuit.calculateDP(32), Circuit.calculateDP(16), Circuit.calculateDP(132)};
    private static final float[] SEGMENT_E_MARGIN = {
            Circuit.calculateDP(40), Circuit.calculateDP(24), Circuit.calculateDP(64), Circuit.calculateDP(89)};
    private static final float[] SEGMENT_F_MARGIN = {
            Circuit.calculateDP(89), Circuit.calculateDP(24), Circuit.calculateDP(64), Circuit.calculateDP(36)};
    private static final float[] SEGMENT_G_MARGIN = {
            Circuit.calculateDP(84), Circuit.calculateDP(32), Circuit.calculateDP(16), Circuit.calculateDP(84)};
    /**
     * The on paint uses the light bulb's on colour; the off paint uses the shadow colour, so unlit
     * segments are still drawn.
     */
    private Paint statusPaintOn, statusPaintOff;
    /**
     * Lit flags, all false until the first simulate call.
     */
    private boolean activeSegmentA, activeSegmentB, activeSegmentC, activeSegmentD, activeSegmentE, activeSegmentF, activeSegmentG;
    /**
     * Absolute rectangle bounds for each segment, all 0 until move first runs.
     */
    private float positionBottomSegmentA, positionLeftSegmentA, positionRightSegmentA, positionTopSegmentA;
    private float positionBottomSegmentB, positionLeftSegmentB, positionRightSegmentB, positionTopSegmentB;
    private float positionBottomSegmentC, positionLeftSegmentC, positionRightSegmentC, positionTopSegmentC;
    private float positionBottomSegmentD, positionLeftSegmentD, positionRightSegmentD, positionTopSegmentD;
    private float positionBottomSegmentE, positionLeftSegmentE, positionRightSegmentE, positionTopSegmentE;
    private float positionBottomSegmentF, positionLeftSegmentF, positionRightSegmentF, positionTopSegmentF;
    private float positionBottomSegmentG, positionLeftSegmentG, positionRightSegmentG, positionTopSegmentG;

    public SevenSegmentDisplayOutput(Circuit circuit, float positionCenterX, float positionCenterY) {
        super(circuit, positionCenterX, positionCenterY);

        setComponentTag("SEVEN_SEGMENT_DISPLAY");
        setDefaultLabel("Display [7S]");
        setSize(96, 176);
        setColors(R.color.cp_White, R.color.cp_LightBulbBackground);
        setIcon(R.drawable.seven_segment_display_output_square, false);

        // Connector order fixes the segment mapping, index 0 for A through index 6 for G, and both
        // simulate and drawElement rely on it.
        setNumberOfInputConnectors(7);
        addInputConnector("A");
        addInputConnector("B");
        addInputConnector("C");
        addInputConnector("D");
        addInputConnector("E");
        addInputConnector("F");
        addInputConnector("G");

        initComponentPosition();

        // Paints are created once here and reused by every draw.
        statusPaintOn = new Paint(Paint.ANTI_ALIAS_FLAG);
        statusPaintOn.setColor(ContextCompat.getColor(getContext(), R.color.cp_LightBulbOn));
        statusPaintOff = new Paint(Paint.ANTI_ALIAS_FLAG);
        statusPaintOff.setColor(ContextCompat.getColor(getContext(), R.color.shadowColor));
    }

    @Override
    public void move(float newPositionCenterX, float newPositionCenterY) {
        // The base move runs first, so getTop, getBottom, getBodyLeft and getBodyRight already
        // give the new position when the segment bounds are derived from them.
        super.move(newPositionCenterX, newPositionCenterY);

        // Bottom and right insets are subtracted from the body's far edges, and top and left
        // insets are added to its near edges. For A, the rectangle runs from 32dp in from the left
        // to 16dp in from the right, and from 32dp below the top to 136dp above the bottom.
        this.positionBottomSegmentA = getBottom() - SEGMENT_A_MARGIN[0];
        this.positionLeftSegmentA = getBodyLeft() + SEGMENT_A_MARGIN[1];
        this.positionRightSegmentA = getBodyRight() - SEGMENT_A_MARGIN[2];
        this.positionTopSegmentA = getTop() + SEGMENT_A_MARGIN[3];

        this.positionBottomSegmentB = getBottom() - SEGMENT_B_MARGIN[0];
        this.positionLeftSegmentB = getBodyLeft() + SEGMENT_B_MARGIN[1];
        this.positionRightSegmentB = getBodyRight() - SEGMENT_B_MARGIN[2];
        this.positionTopSegmentB = getTop() + SEGMENT_B_MARGIN[3];

        this.positionBottomSegmentC = getBottom() - SEGMENT_C_MARGIN[0];
        this.positionLeftSegmentC = getBodyLeft() + SEGMENT_C_MARGIN[1];
        this.positionRightSegmentC = getBodyRight() - SEGMENT_C_MARGIN[2];
        this.positionTopSegmentC = getTop() + SEGMENT_C_MARGIN[3];

        this.positionBottomSegmentD = getBottom() - SEGMENT_D_MARGIN[0];
        this.positionLeftSegmentD = getBodyLeft() + SEGMENT_D_MARGIN[1];
        this.positionRightSegmentD = getBodyRight() - SEGMENT_D_MARGIN[2];
        this.positionTopSegmentD = getTop() + SEGMENT_D_MARGIN[3];

        this.positionBottomSegmentE = getBottom() - SEGMENT_E_MARGIN[0];
        this.positionLeftSegmentE = getBodyLeft() + SEGMENT_E_MARGIN[1];
        this.positionRightSegmentE = getBodyRight() - SEGMENT_E_MARGIN[2];
        this.positionTopSegmentE = getTop() + SEGMENT_E_MARGIN[3];

        this.positionBottomSegmentF = getBottom() - SEGMENT_F_MARGIN[0];
        this.positionLeftSegmentF = getBodyLeft() + SEGMENT_F_MARGIN[1];
        this.positionRightSegmentF = getBodyRight() - SEGMENT_F_MARGIN[2];
        this.positionTopSegmentF = getTop() + SEGMENT_F_MARGIN[3];

        this.positionBottomSegmentG = getBottom() - SEGMENT_G_MARGIN[0];
        this.positionLeftSegmentG = getBodyLeft() + SEGMENT_G_MARGIN[1];
        this.positionRightSegmentG = getBodyRight() - SEGMENT_G_MARGIN[2];
        this.positionTopSegmentG = getTop() + SEGMENT_G_MARGIN[3];
    }

    @Override
    public void simulate() {
        // A segment lights only when its input is connected and the signal is exactly 1, so an
        // unwired input leaves its segment dark whatever signal the connector reports.
        this.activeSegmentA = getInputConnector(0).isConnected() && getInputConnector(0).getSignal() == 1;
        this.activeSegmentB = getInputConnector(1).isConnected() && getInputConnector(1).getSignal() == 1;
        this.activeSegmentC = getInputConnector(2).isConnected() && getInputConnector(2).getSignal() == 1;
        this.activeSegmentD = getInputConnector(3).isConnected() && getInputConnector(3).getSignal() == 1;
        this.activeSegmentE = getInputConnector(4).isConnected() && getInputConnector(4).getSignal() == 1;
        this.activeSegmentF = getInputConnector(5).isConnected() && getInputConnector(5).getSignal() == 1;
        this.activeSegmentG = getInputConnector(6).isConnected() && getInputConnector(6).getSignal() == 1;
    }

    @Override
    public void drawElement(Canvas canvas) {
        // All seven segments are drawn on every call in fixed order A to G. Only the paint depends
        // on the lit flag, and the bounds are those computed by the latest move.
        canvas.drawRoundRect(positionLeftSegmentA, positionTopSegmentA, positionRightSegmentA, positionBottomSegmentA,
                SEGMENT_RADIUS, SEGMENT_RADIUS, activeSegmentA ? statusPaintOn : statusPaintOff);
        canvas.drawRoundRect(positionLeftSegmentB, positionTopSegmentB, positionRightSegmentB, positionBottomSegmentB,
                SEGMENT_RADIUS, SEGMENT_RADIUS, activeSegmentB ? statusPaintOn : statusPaintOff);
        canvas.drawRoundRect(positionLeftSegmentC, positionTopSegmentC, positionRightSegmentC, positionBottomSegmentC,
                SEGMENT_RADIUS, SEGMENT_RADIUS, activeSegmentC ? statusPaintOn : statusPaintOff);
        canvas.drawRoundRect(positionLeftSegmentD, positionTopSegmentD, positionRightSegmentD, positionBottomSegmentD,
                SEGMENT_RADIUS, SEGMENT_RADIUS, activeSegmentD ? statusPaintOn : statusPaintOff);
        canvas.drawRoundRect(positionLeftSegmentE, positionTopSegmentE, positionRightSegmentE, positionBottomSegmentE,
                SEGMENT_RADIUS, SEGMENT_RADIUS, activeSegmentE ? statusPaintOn : statusPaintOff);
        canvas.drawRoundRect(positionLeftSegmentF, positionTopSegmentF, positionRightSegmentF, positionBottomSegmentF,
                SEGMENT_RADIUS, SEGMENT_RADIUS, activeSegmentF ? statusPaintOn : statusPaintOff);
        canvas.drawRoundRect(positionLeftSegmentG, positionTopSegmentG, positionRightSegmentG, positionBottomSegmentG,
                SEGMENT_RADIUS, SEGMENT_RADIUS, activeSegmentG ? statusPaintOn : statusPaintOff);
    }

    /**
     * Removal needs no cleanup here, unlike the notification LED output, which switches its
     * hardware off.
     */
    @Override
    public void onRemove() {
    }
}
