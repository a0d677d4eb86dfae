/*
 * Abstract contract for a hardware output (setup, availability check, on and off), plus an active
 * flag; switching that flag from false to true first calls turnOff.
 */
package com.lanvevan.garsazo.apiManager;

import android.content.Context;

public abstract class HardwareComponentApi {
    private boolean active = false;

    public abstract void turnOn();

    public abstract void turnOff();

    public abstract void setApiUp(Context c);

    public abstract boolean hasThisFeature(Context c);

    boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        if (!this.active && active)
            turnOff();
        this.active = active;
    }
}
