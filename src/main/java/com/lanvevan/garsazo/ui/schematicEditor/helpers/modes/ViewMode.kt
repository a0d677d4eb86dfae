/*
 * Passes touch presses and releases to clickable component bodies, and supports several pointers
 * at once. pointerComponents records which body each pointer ID pressed. The release of that
 * pointer then goes to the same body, even if the pointer has moved off it. handleClick receives 0
 * for a press and 1 for a release.
 */
package com.lanvevan.garsazo.ui.schematicEditor.helpers.modes

import android.view.MotionEvent
import com.lanvevan.garsazo.simulation.CircuitSimulation
import com.lanvevan.garsazo.simulation.components.IComponentBody

class ViewMode(private val circuit: CircuitSimulation) : IMode {
    /**
     * Entries are keyed by pointer ID. One is added on a press and removed only when the body
     * accepts the release.
     */
    private val pointerComponents = HashMap<Int, IComponentBody>()
    override fun onEnter() {
    }

    override fun onClick(x: Float, y: Float): Boolean {
        return false
    }

    override fun onPress(x: Float, y: Float): Boolean {
        return false
    }

    override fun onDrag(x: Float, y: Float, motionEvent: Int, pointerID: Int): Boolean {
        when (motionEvent) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                synchronized(circuit.components) {
                    val selectedBody = circuit.components.toList()
                        .find { body -> body.isClickable && body.containsPoint(x, y) }
                    if (selectedBody != null) {
                        pointerComponents[pointerID] = selectedBody
                        // On a hit, the result is whether the body handled the press, not
                        // whether any pointer is tracked.
                        return selectedBody.handleClick(0)
                    }
                }
                // A miss still consumes the event while other pointers hold bodies. For example, a
                // second finger landing on empty space is consumed while the first finger holds a
                // body.
                return pointerComponents.isNotEmpty()
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_POINTER_UP -> {
                // At most one entry can match, because the map is keyed by pointer ID.
                val components = pointerComponents.filter { it.key == pointerID }

                components.forEach {
                    // The entry is dropped only when the body handled the release. Otherwise the
                    // pointer stays mapped.
                    if (it.value.handleClick(1)) pointerComponents.remove(pointerID)
                }
                return pointerComponents.isNotEmpty()
            }

            else -> {
                // Other actions, such as ACTION_MOVE, are consumed whenever any pointer holds a
                // body.
                return pointerComponents.isNotEmpty()
            }
        }
    }

    override fun onMove(x: Float, y: Float) {}

    override fun onExit() {}

    override fun onRelease(x: Float, y: Float) {}
}
