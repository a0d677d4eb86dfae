/*
 * Base class for the pins drawn on a circuit component. It holds the shared pin sizes in dp, a
 * position, a signal value, a selection flag and three paints built from app colours. Subclasses
 * supply the owning component, their vertical offset, linking, moving and drawing. Their move
 * methods set x and y, which contains then reads for touch hit tests.
 */
package com.lanvevan.garsazo.connectors;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;

import com.lanvevan.garsazo.R;
import com.lanvevan.garsazo.circuit.Circuit;
import com.lanvevan.garsazo.components.Component;

public abstract class Connector {

    /**
     * These are converted from dp once, when the class loads.
     */
    private final static float WIDTH = Circuit.calculateDP(24f);
    private final static float HEIGHT = Circuit.calculateDP(6f);
    private final static float MARGIN = Circuit.calculateDP(4f);
    public final static float PIN_RADIUS = Circuit.calculateDP(8f);
    public final static float SELECTED_PIN_RADIUS = Circuit.calculateDP(10f);

    public final static float LABEL_MARGIN = Circuit.calculateDP(4f);
    public abstract Component getContainingComponent();
    public abstract float calculateOffsetY();
    public abstract boolean connectTo(Connector connector);
    public abstract float getConnectorX();
    public abstract void move(float x, float y);
    public abstract void draw(Canvas canvas, boolean elementSelected);
    private float x,y;
    /**
     * The start value is 3, the same value InputConnector reports and sets while it is not linked.
     */
    private int signal = 3;
    private boolean selected = false;
    private String name = null;
    private Paint connectorPaint;
    private Paint selectedConnectorPaint;
    private Paint selectedPaint;
    /**
     * These are package-private so subclasses can set them; InputConnector declares its own fields
     * with these names, which hide these.
     */
    float positionOffset;
    int inComponentPosition;




    Connector(Context context, String pName)
    {
        name = pName;
        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The stroke is MARGIN wider than the normal line. Drawn first, it shows as a 2 dp border
        // on each side of the 6 dp line.
        selectedPaint.setStrokeWidth(HEIGHT + MARGIN);
        selectedPaint.setColor( ContextCompat.getColor(context, R.color.component_selected));
        connectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        connectorPaint.setColor( ContextCompat.getColor(context, R.color.connector));
        connectorPaint.setStrokeWidth(HEIGHT);
        selectedConnectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedConnectorPaint.setColor(ContextCompat.getColor(context, R.color.connector_selected));
    }

    public float getConnectorY(){return this.y;}

    public int getInComponentPosition(){return this.inComponentPosition;}

    /**
     * The half-range is 2·HEIGHT + MARGIN = 16 dp. For example, y = 100 accepts 84 up to, but not
     * including, 116.
     */
    public boolean containsY(float y )
    {
        return (y >= getY() - (getHeight() * 2 + getMargin())) && (y < getY() + (getHeight() * 2 + getMargin()));
    }

    private boolean containsX(float x)
    {
        return (x >= getX() - (getHeight() * 2 + getMargin())) && (x < getX() + (getHeight() * 2 + getMargin()));
    }

    public boolean contains(float x, float y)
    {
       return containsX(x) && containsY(y);
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setX(float pX) {
        x = pX;
    }

    public void setY(float pY) {
        y = pY;
    }

    public static float getWidth() {
        return WIDTH;
    }

    /**
     * 24 + 8 + 4 = 36 dp.
     */
    public static float getFullWidth() { return WIDTH + PIN_RADIUS + MARGIN;}

    public static float getHeight() {
        return HEIGHT;
    }

    /**
     * 8·2 + 4·2 = 24 dp; subclasses multiply this by the pin's index to stack pins vertically.
     */
    public static float getFullHeight() { return PIN_RADIUS * 2 + MARGIN * 2;}

    private static float getMargin() {
        return MARGIN;
    }

    public String getName() {
        return name;
    }

    public String setName() {
        return name;
    }


    boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean pSelected) {
        selected = pSelected;
    }

    float getPinRadius()
    {
        return PIN_RADIUS;
    }

    float getSelectedPinRadius()
    {
        return SELECTED_PIN_RADIUS;
    }

    Paint getSelectedPaint()
    {
        return selectedPaint;
    }

    public int getSignal() {
        return signal;
    }

    public void setSignal(int signal) {
        this.signal = signal;
    }

    Paint getConnectorPaint()
    {
        return connectorPaint;
    }

    Paint getSelectedConnectorPaint()
    {
        return selectedConnectorPaint;
    }
}
