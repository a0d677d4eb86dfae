/*
 * Declares the callbacks an editor mode receives: entering, exiting, and press, drag, release,
 * click and move coordinates.
 */
package com.lanvevan.garsazo.ui.schematicEditor.helpers.modes;

public interface IMode {
    void onEnter();

    boolean onPress(float x, float y);

    boolean onDrag(float x, float y, int pointerId, int pointerCount);

    void onExit();

    void onRelease(float x, float y);

    boolean onClick(float x, float y);

    void onMove(float x, float y);
}
