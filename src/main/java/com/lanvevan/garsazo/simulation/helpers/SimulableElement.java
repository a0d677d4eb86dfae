package com.lanvevan.garsazo.simulation.helpers;

public interface SimulableElement {
    boolean isPowered();
    /**
     * The state is set and read here; isPowered is queried on its own.
     */
    void setState(boolean state);
    boolean getState();
}
