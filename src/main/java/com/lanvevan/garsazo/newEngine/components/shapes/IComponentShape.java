/*
 * Geometry and drawing for a component: size, position, flipping, a hit box, bounds, and the point
 * test that IComponentBody's default containsPoint relies on.
 */
package com.lanvevan.garsazo.newEngine.components.shapes;

import android.graphics.Canvas;
import android.graphics.RectF;

public interface IComponentShape {
    boolean contains2(float x, float y);

    void flip();
    void setPosition(float x, float y);

    void draw(Canvas canvas);
    float getWidth();
    void setWidth(float width);
    float getHeight();
    void setHeight(float height);
    RectF getHitBox();
    RectF getBounds();
}
