/*
 * Computes an xor gate: connector 0's signal is xored with a slice of the input connectors, and
 * the result goes to connector 2. isActive returns true only when that output changes.
 */
package com.lanvevan.garsazo.newEngine.components.behaviors.logic

import com.lanvevan.garsazo.newEngine.components.IComponentBase
import com.lanvevan.garsazo.newEngine.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.newEngine.connectors.inputConnector.InputConnectorImpl

/**
 * Drives output connector 2 from the input connectors by folding their signals pairwise with xor.
 */
class XorGateBehavior(private val component: IComponentBase) : IComponentBehavior {
    override fun isActive(): Boolean {
        // Connector 0 seeds the fold, so the slice below starts at index 1 of the filtered inputs.
        var signal = component.connectors[0].signal

        component.connectors
                .filterIsInstance<InputConnectorImpl>()
                .subList(1, component.connectors.size - 1)
                .forEach { connector ->
                    signal = signal.xor(connector.signal)
                }

        // The output is written only on change, and that decides the return value.
        if (component.connectors[2].signal != signal) {
            component.connectors[2].signal = signal
            return true
        }
        return false
    }
}
