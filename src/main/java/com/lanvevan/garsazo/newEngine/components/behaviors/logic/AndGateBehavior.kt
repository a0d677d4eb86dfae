/*
 * Folds the gate's inputs with Signal.and and writes the result to connector 2 only when it
 * differs. isActive returns whether that write happened.
 */
package com.lanvevan.garsazo.newEngine.components.behaviors.logic

import com.lanvevan.garsazo.newEngine.components.IComponentBase
import com.lanvevan.garsazo.newEngine.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.newEngine.connectors.inputConnector.InputConnectorImpl

class AndGateBehavior(private val component: IComponentBase) : IComponentBehavior {

    override fun isActive(): Boolean {
        // The fold is seeded with connector 0's signal. It then combines each connector that is an
        // InputConnectorImpl, in list order.
        var signal = (component.connectors[0]).signal
        component.connectors.asSequence()
                .filter { it is InputConnectorImpl }
                .forEach {
                    signal = signal.and(it.signal)
                }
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
