/*
 * Declares an element's power flag and its boolean state, read and set.
 */
package com.lanvevan.garsazo.simulation.helpers

interface SimulableElement {
    val isPowered: Boolean
    fun setState(state: Boolean)
    val state: Boolean
}
