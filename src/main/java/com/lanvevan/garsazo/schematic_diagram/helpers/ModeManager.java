/*
 * Tracks the current mode (VIEW, EDIT or SELECT) and the one before it, calling an optional
 * callback when setMode changes it and setting a modified flag on entering EDIT until
 * clearModified.
 */
package com.lanvevan.garsazo.schematic_diagram.helpers;

public class ModeManager {

    public static final int VIEW = 0;
    public static final int EDIT = 1;
    public static final int SELECT = 2;

    public interface onModeChangeCallback {
        void onModeChanged(int mode);
    }

    private onModeChangeCallback callback;

    private int prevMode = VIEW;
    private int mode = VIEW;
    private boolean wasModified = false;

    public void setMode(int mode) {
        // Repeating the current mode does nothing: prevMode stays and no callback fires.
        if (this.mode != mode) {
            if (!wasModified && mode == EDIT)
                wasModified = true;
            this.prevMode = this.mode;
            this.mode = mode;
            if (callback != null)
                callback.onModeChanged(mode);
        }
    }

    public int getMode() {
        return mode;
    }

    public int getPrevMode() {
        return prevMode;
    }

    public void setCallback(onModeChangeCallback callback) {
        this.callback = callback;
    }

    public void backToPrevMode() {
        // Swaps mode and prevMode without the callback or wasModified, so VIEW, EDIT, SELECT then
        // back gives EDIT.
        int prevBuffer = mode;
        mode = prevMode;
        prevMode = prevBuffer;
    }

    public boolean wasModified() {
        return wasModified;
    }

    public void clearModified() {
        wasModified = false;
    }

    public boolean isMode(int mode) {
        return this.mode == mode;
    }

}
