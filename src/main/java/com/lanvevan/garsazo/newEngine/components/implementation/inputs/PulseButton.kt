/*
 * Defines a pulse button input with one output connector. That connector starts LOW during
 * connector setup, after which the component asks its circuit to remove it.
 */
package com.lanvevan.garsazo.newEngine.components.implementation.inputs

import com.lanvevan.garsazo.newEngine.ICircuit
import com.lanvevan.garsazo.newEngine.components.IComponentBase
import com.lanvevan.garsazo.newEngine.components.IComponentBaseImpl
import com.lanvevan.garsazo.newEngine.connectors.ConnectorFactory
import com.lanvevan.garsazo.newEngine.helpers.Signal

class PulseButton constructor(circuit: ICircuit) : IComponentBaseImpl(circuit) {


    override val label: String
        get() = typeName

    override val isSimulable: Boolean
        get() = true

    private val typeName = "PULSE_BUTTON"

    override fun initConnectors(component: IComponentBase) {
        connectors.add(ConnectorFactory.createOutputConnector(null, "RIGHT", component))
        // LOW is set explicitly, so the button starts released no matter what the connector's
        // default is.
        connectors[0].signal = Signal.LOW
        circuit.removeComponents(setOf(this))
    }
}
