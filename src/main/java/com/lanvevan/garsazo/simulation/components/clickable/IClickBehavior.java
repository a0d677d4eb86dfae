/*
 * Declares a click callback that takes a connector index and returns a boolean.
 */
package com.lanvevan.garsazo.simulation.components.clickable;

public interface IClickBehavior {
    boolean handleClick(int connectorIndex);
}
