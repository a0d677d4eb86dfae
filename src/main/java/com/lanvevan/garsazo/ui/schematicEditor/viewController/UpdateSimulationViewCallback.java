/*
 * Single-method callback with no arguments, signalling that the simulation was updated.
 */
package com.lanvevan.garsazo.ui.schematicEditor.viewController;

public interface UpdateSimulationViewCallback {
    void onSimulationUpdated();
}
