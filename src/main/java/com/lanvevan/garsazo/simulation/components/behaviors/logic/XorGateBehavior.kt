/*
 * Models an XOR gate as an odd-parity check over any number of inputs.
 */
package com.lanvevan.garsazo.simulation.components.behaviors.logic

import com.lanvevan.garsazo.simulation.components.IComponentBase
import com.lanvevan.garsazo.simulation.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.simulation.connectors.inputConnector.InputConnectorImpl
import com.lanvevan.garsazo.simulation.helpers.Signal

class XorGateBehavior(private val component: IComponentBase) : IComponentBehavior {

    override fun isActive(): Boolean {
        // Only inputs equal to HIGH are counted, so LOW and Z count alike. For example, HIGH,
        // HIGH, LOW gives 2, so the output is LOW, while a single HIGH gives HIGH.
        return component.outputs[0].updateSignal(if (component.inputs.filter { inputConnector: InputConnectorImpl ->
                inputConnector.signal == Signal.HIGH
            }.count() % 2 != 0) Signal.HIGH else Signal.LOW)
    }
}
