/*
 * Declares a memberless interface; implementing it adds the type but requires nothing.
 */
package com.lanvevan.garsazo.wires;

public interface IWiresManager {
}
