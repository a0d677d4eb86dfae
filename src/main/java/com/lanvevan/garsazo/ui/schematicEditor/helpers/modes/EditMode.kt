/*
 * Lets the user pick a component body and drag it around. onMove selects a body under the point,
 * and onDrag moves that selection. The two share selectedBodyLiveData and the dragging flag.
 * Entering the mode drops any selection, and leaving it pauses the simulation.
 */
package com.lanvevan.garsazo.ui.schematicEditor.helpers.modes

import android.view.MotionEvent
import com.lanvevan.garsazo.simulation.CircuitSimulation

class EditMode(private val circuit: CircuitSimulation) : IMode {
    /**
     * This is set when ACTION_DOWN lands on the selection or when onMove picks a body. Up or
     * cancel clears it.
     */
    private var dragging = false

    override fun onEnter() {
        circuit.selectedBodyLiveData.value?.isSelected = false
        circuit.selectedBodyLiveData.value = null
    }

    override fun onClick(x: Float, y: Float): Boolean {
        return false
    }

    override fun onPress(x: Float, y: Float): Boolean {
        return false
    }

    override fun onDrag(x: Float, y: Float, motionEvent: Int, pointerID: Int): Boolean {
        when (motionEvent) {
            MotionEvent.ACTION_DOWN -> {
                dragging = circuit.selectedBodyLiveData.value?.containsPoint(x, y) == true
            }

            MotionEvent.ACTION_UP -> {
                dragging = false
            }

            MotionEvent.ACTION_MOVE -> {
                // Positions change under the components lock that the searches over the list also
                // take.
                if (dragging) synchronized(circuit.components) {
                    circuit.selectedBodyLiveData.value?.moveTo(x, y)
                } else return false
            }

            MotionEvent.ACTION_CANCEL -> {
                dragging = false
            }
        }
        // True means the gesture is being consumed as a drag.
        return dragging
    }

    override fun onMove(x: Float, y: Float) {
        circuit.selectedBodyLiveData.value?.let {
            // The selection stays unchanged while the point is still over it.
            if (it.containsPoint(x, y)) return
        }

        // The first body in the list that contains the point is picked, searched in a copy of the
        // list.
        val selectedBody = circuit.components.toList().find { body -> body.containsPoint(x, y) }

        selectedBody?.let {
            circuit.selectedBodyLiveData.value?.isSelected = false
            circuit.selectedBodyLiveData.value = selectedBody
            circuit.moveToFront(selectedBody)
            selectedBody.isSelected = true
            dragging = true
        }
    }

    override fun onExit() {
        circuit.isPaused = true
    }

    override fun onRelease(x: Float, y: Float) {}
}
