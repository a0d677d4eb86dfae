/*
 * Copies the signal of the adapter's optional outside connector onto its own connector 0, and
 * returns true only when connector 0 changes.
 */
package com.lanvevan.garsazo.newEngine.components.behaviors.miscellaneous

import com.lanvevan.garsazo.newEngine.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.newEngine.components.implementation.integratedCircuitComponent.helpers.InputAdapterComponent
import com.lanvevan.garsazo.newEngine.helpers.Signal

class InputAdapterBehavior(private val component: InputAdapterComponent) : IComponentBehavior {
    override fun isActive(): Boolean {
        if (component.connectors[0].signal != component.connector?.signal) {
            // When the adapter has no connector, connector 0 is driven LOW.
            component.connectors[0].signal = component.connector?.signal ?: Signal.LOW

            return true
        }
        return false
    }
}
