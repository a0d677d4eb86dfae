package com.lanvevan.garsazo.ui.schematicEditor.helpers.modes

import android.widget.Toast
import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.simulation.CircuitSimulation

class RemoveMode(private val circuit: CircuitSimulation) : IMode {
    private val context = circuit.context

    override fun onEnter() {
        // This hint is shown every time the mode is entered.
        Toast.makeText(context, context.getString(R.string.how_to_remove_info), Toast.LENGTH_SHORT)
            .show()
    }

    override fun onClick(x: Float, y: Float): Boolean {
        // Wires take priority: if a wire at the point was removed, components are not touched and
        // the click is consumed.
        if (circuit.wiresManager.removeWireAt(x, y)) {
            return true
        }
        // Only the first body containing the point is reset, which removes it, under the components
        // lock, and the click is then consumed.
        synchronized(circuit.components) {
            val selectedBody = circuit.components.toList().find { body -> body.containsPoint(x, y) }

            selectedBody?.let {
                it.reset()
                return true
            }
        }
        return false
    }

    override fun onPress(x: Float, y: Float): Boolean {
        return false
    }

    override fun onMove(x: Float, y: Float) {}

    override fun onExit() {
        circuit.isPaused = true
    }

    override fun onRelease(x: Float, y: Float) {}
    override fun onDrag(x: Float, y: Float, motionEvent: Int, pointerID: Int): Boolean {
        return false
    }

}
