/*
 * Marks elements that can report whether they are simulable; IComponentBase and IComponentBody
 * both extend it.
 */
package com.lanvevan.garsazo.newEngine.helpers;

public interface SimulableElement {
    boolean isSimulable();
}
