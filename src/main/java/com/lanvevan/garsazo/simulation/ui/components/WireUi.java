/*
 * Wire shape that paints itself onto a Canvas and exposes its Path geometry.
 */
package com.lanvevan.garsazo.simulation.ui.components;

import android.graphics.Canvas;
import android.graphics.Path;

public interface WireUi {
    void draw(Canvas canvas);
    Path getPath();
}
