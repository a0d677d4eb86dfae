/*
 * Forwards the adapter's connector 0 signal to its outward connector on every call.
 */
package com.lanvevan.garsazo.newEngine.components.behaviors.miscellaneous

import com.lanvevan.garsazo.newEngine.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.newEngine.components.implementation.integratedCircuitComponent.helpers.OutputAdapterComponent

class OutputAdapterBehavior(private val component: OutputAdapterComponent) : IComponentBehavior {
    override fun isActive(): Boolean {
        component.connector.signal = component.connectors[0].signal
        // The write happens first, so hasChanged sees the value just assigned.
        return component.connector.hasChanged()
    }
}
