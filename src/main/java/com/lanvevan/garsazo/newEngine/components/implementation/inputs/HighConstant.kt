/*
 * Defines a constant HIGH source with one output connector. When connectors are set up, that
 * connector is forced to HIGH, and the component then asks its circuit to remove it.
 */
package com.lanvevan.garsazo.newEngine.components.implementation.inputs

import com.lanvevan.garsazo.newEngine.ICircuit
import com.lanvevan.garsazo.newEngine.components.IComponentBase
import com.lanvevan.garsazo.newEngine.components.IComponentBaseImpl
import com.lanvevan.garsazo.newEngine.connectors.ConnectorFactory
import com.lanvevan.garsazo.newEngine.helpers.Signal

class HighConstant constructor(circuit: ICircuit) : IComponentBaseImpl(circuit) {


    override val label: String
        get() = typeName

    override val isSimulable: Boolean
        get() = true

    private val typeName = "HIGH_CONSTANT"


    override fun initConnectors(component: IComponentBase) {
        connectors.add(ConnectorFactory.createOutputConnector(null,"RIGHT",component))
        // Index 0 is the output just added, because this is the only connector created.
        connectors[0].signal = Signal.HIGH
        circuit.removeComponents(setOf(this))
    }
}
