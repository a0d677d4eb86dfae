/*
 * Turns press (side 0) and release (side 1) clicks into a momentary signal on connector 0. Each
 * real change also updates the drawn PulseButtonShape and hands the component back to its
 * simulation.
 */
package com.lanvevan.garsazo.simulation.components.clickable

import com.lanvevan.garsazo.simulation.components.IComponentBody
import com.lanvevan.garsazo.simulation.components.shapes.PulseButtonShape
import com.lanvevan.garsazo.simulation.helpers.Signal

class PulseButtonClickBehavior(private val component: IComponentBody) : IClickBehavior{
    private val shape = component.shape

    /**
     * A press while already HIGH, a release while already LOW, and any other side value change
     * nothing.
     */
    override fun handleClick(side: Int): Boolean {
        when (side) {
            0 -> {
                if(component.connectors[0].signal == Signal.LOW) {
                    component.connectors[0].signal = Signal.HIGH
                    (shape as? PulseButtonShape)?.setSignal(Signal.HIGH)
                    // This runs only after a real change, so repeated clicks do not re-add the
                    // component.
                    component.simulation.addComponents(setOf(component))
                }
            }
            1 -> {
                if(component.connectors[0].signal == Signal.HIGH) {
                    component.connectors[0].signal = Signal.LOW
                    (shape as? PulseButtonShape)?.setSignal(Signal.LOW)
                    component.simulation.addComponents(setOf(component))
                }
            }
        }
        // The click counts as handled for every side, even when nothing changed.
        return true
    }
}
