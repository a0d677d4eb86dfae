/*
 * Makes a button latch: one press-and-release turns connector 0 HIGH and the next turns it LOW.
 * The toggled flag tells a release that ends the switching-on press apart from one that should
 * switch off.
 */
package com.lanvevan.garsazo.simulation.components.clickable

import com.lanvevan.garsazo.simulation.components.IComponentBody
import com.lanvevan.garsazo.simulation.connectors.outputConnector.OutputConnector
import com.lanvevan.garsazo.simulation.helpers.Signal

class ToggleButtonClickBehavior(private val component: IComponentBody) : IClickBehavior {
    /**
     * Trace from LOW: a press sets HIGH and toggled=true, and the release skips and clears the
     * flag. The next press finds HIGH and does nothing, and its release sets LOW.
     */
    private var toggled = false

    override fun handleClick(side: Int): Boolean {
        val connector = component.connectors[0] as OutputConnector
        when (side) {
            0 -> {
                if (connector.signal == Signal.LOW) {
                    connector.signal = Signal.HIGH
                    toggled = true
                    component.simulation.addComponents(setOf(component))
                }
            }

            1 -> {
                if (!toggled && connector.signal == Signal.HIGH) {
                    connector.signal = Signal.LOW
                    component.simulation.addComponents(setOf(component))
                }
                // The flag is cleared on every release, so it only ever covers a single press.
                toggled = false
            }
        }
        // The click counts as handled even when the signal did not change.
        return true
    }
}
