package com.lanvevan.garsazo.simulation.connectors.interfaces;

import android.graphics.Canvas;
import android.graphics.RectF;

public interface IConnectorShape {
    void setHighlighted(boolean highlighted);
    void setActive(boolean active);
    void setPosition(float x, float y);
    RectF getBounds();
    /**
     * Declared apart from getBounds, so the hit area need not match those bounds.
     */
    boolean hitTest(float x, float y);
    void draw2(Canvas canvas);
}
