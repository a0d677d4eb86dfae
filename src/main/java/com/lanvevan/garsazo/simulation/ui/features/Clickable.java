/*
 * Contract for UI elements that respond to both short and long clicks.
 */
package com.lanvevan.garsazo.simulation.ui.features;

public interface Clickable {
    void onClick();
    void onLongClick();
}
