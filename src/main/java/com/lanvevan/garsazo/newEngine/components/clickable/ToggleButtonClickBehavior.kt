/*
 * Makes one connector toggle across two press-release cycles: point 0 switches LOW to HIGH and
 * sets isOn, and point 1 switches HIGH to LOW only when isOn is not set, then always clears it.
 * Each actual change passes the component to circuit.removeComponents.
 */
package com.lanvevan.garsazo.newEngine.components.clickable

import com.lanvevan.garsazo.newEngine.components.IComponentBase
import com.lanvevan.garsazo.newEngine.components.IComponentBody
import com.lanvevan.garsazo.newEngine.helpers.Signal

class ToggleButtonClickBehavior(
    private val component: IComponentBody
) : IClickBehavior {

    // Set when a press has just switched the button on, so the following release keeps it on
    private var isOn = false

    override fun onClick(clickedPoint: Int): Boolean {
        val connector = component.connectors[0]
        when (clickedPoint) {
            0 -> {
                if (connector.signal == Signal.LOW) {
                    connector.signal = Signal.HIGH
                    isOn = true
                    component.circuit.removeComponents(setOf(component as IComponentBase))
                }
            }
            1 -> {
                // Trace from LOW: 0 gives HIGH, 1 keeps HIGH; the next 0 does nothing, and the 1
                // after it gives LOW.
                if (isOn.not()) {
                    if (connector.signal == Signal.HIGH) {
                        connector.signal = Signal.LOW
                        component.circuit.removeComponents(setOf(component as IComponentBase))
                    }
                }
                isOn = false
            }
        }

        return true
    }
}
