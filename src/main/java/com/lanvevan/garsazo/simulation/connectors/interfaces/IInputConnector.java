/*
 * Declares an interface with no members, so implementers need no methods.
 */
package com.lanvevan.garsazo.simulation.connectors.interfaces;

public interface IInputConnector {
}
