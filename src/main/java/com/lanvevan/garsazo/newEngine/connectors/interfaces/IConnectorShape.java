/*
 * Visual form of a connector: bounds, drawing, placement, point hit-testing, and hover and
 * highlight display states.
 */
package com.lanvevan.garsazo.newEngine.connectors.interfaces;

import android.graphics.Canvas;
import android.graphics.RectF;

public interface IConnectorShape {
    RectF getBounds();
    void draw2(Canvas canvas);
    void setPosition(float x, float y);
    boolean containsPoint(float x, float y);

    void setHovered(boolean hovered);
    void setHighlighted(boolean highlighted);
}
