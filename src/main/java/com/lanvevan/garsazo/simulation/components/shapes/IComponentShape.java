package com.lanvevan.garsazo.simulation.components.shapes;

import android.graphics.Canvas;
import android.graphics.RectF;

public interface IComponentShape {
    void setPosition(float x, float y);
    /**
     * Rotation is given in degrees, as the parameter name states.
     */
    void setRotation(float degrees);
    void setScale(float scale);
    void draw(Canvas canvas);
    RectF getBounds();
    /**
     * Selection bounds are queried separately and need not equal the drawing bounds.
     */
    RectF getSelectionBounds();
    boolean containsPoint(float x, float y);
    void reset();
    float getRotation();
    float getScale();
}
