/*
 * Chains Signal.nand pairwise over the inputs, seeded with connector 0, and writes connector 2
 * only when the result changed. isActive returns whether that write happened.
 */
package com.lanvevan.garsazo.newEngine.components.behaviors.logic

import com.lanvevan.garsazo.newEngine.components.IComponentBase
import com.lanvevan.garsazo.newEngine.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.newEngine.connectors.inputConnector.InputConnectorImpl

class NandGateBehavior(private val component: IComponentBase) : IComponentBehavior {
    override fun isActive(): Boolean {
        var signal = (component.connectors[0]).signal
        // subList starts at the second InputConnectorImpl. Its end index is the full connector
        // count minus one, so the filtered list must hold at least that many entries.
        component.connectors.filter { it is InputConnectorImpl }
                .subList(1, component.connectors.size - 1)
                .forEach { signal = signal.nand(it.signal) }
        if ((component.connectors[2]).signal != signal) {
            (component.connectors[2]).signal = signal
            return true
        }
        return false
    }

    override fun update() {
        super.update()
    }
}
