package com.lanvevan.garsazo.wires

import android.graphics.Canvas

import com.lanvevan.garsazo.simulation.CircuitSimulation
import com.lanvevan.garsazo.ui.schematicEditor.helpers.modes.Mode

import java.util.Collections
import java.util.LinkedList

/**
 * The wires of one simulation: the output connectors add and remove them, the simulation draws
 * them under its components, and remove mode deletes the one under a tap.
 */
class WiresManager(simulation: CircuitSimulation) : IWiresManager {

    private val wires = Collections.synchronizedList(LinkedList<Wire>())
    private var mode = Mode.VIEW

    fun addWire(wire: Wire) {
        wire.removable = mode == Mode.REMOVE
        wires.add(wire)
    }

    fun removeWire(wire: Wire?) {
        wires.remove(wire)
    }

    fun draw(canvas: Canvas) {
        synchronized(wires) { wires.forEach { it.draw(canvas) } }
    }

    /**
     * Disconnects the input of the first wire at (x, y), which removes that wire; false when no
     * wire is there.
     */
    fun removeWireAt(x: Float, y: Float): Boolean {
        val wire = synchronized(wires) { wires.firstOrNull { it.contains(x, y) } } ?: return false
        wire.inputConnector.disconnect()
        return true
    }

    /**
     * In remove mode the wires are drawn in the remove colour.
     */
    fun setMode(mode: Mode) {
        this.mode = mode
        synchronized(wires) { wires.forEach { it.removable = mode == Mode.REMOVE } }
    }

    fun clear() {
        wires.clear()
    }
}
