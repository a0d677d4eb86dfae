/*
 * Mirrors the signal of the outer connector onto the adapter's first inner connector, and reports
 * activity only on the calls where the two differed.
 */
package com.lanvevan.garsazo.simulation.components.behaviors.miscellaneous

import com.lanvevan.garsazo.simulation.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.simulation.components.implementation.integratedCircuitComponent.helpers.InputAdapterComponent
import com.lanvevan.garsazo.simulation.helpers.Signal

class InputAdapterBehavior(private val component: InputAdapterComponent) : IComponentBehavior {
    override fun isActive(): Boolean {
        // signal from normal input to adapter
        if (component.connectors[0].signal != component.connector?.signal) {
            component.connectors[0].signal = component.connector?.signal ?: Signal.LOW
            return true
        }
        return false
    }

    override fun update() {
        super.update()
    }
}
