package com.lanvevan.garsazo.callbacks;

/**
 * Listener interface with a single no-argument notification method, onComponentsLoaded.
 */
public interface LoadCircuitCallback {
    void onComponentsLoaded();
}
