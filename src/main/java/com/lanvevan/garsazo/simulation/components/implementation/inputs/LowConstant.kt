/*
 * Defines a constant input that drives its single right-side output LOW. Linking creates the
 * output, forces its signal to LOW, and then registers the component with its simulation.
 */
package com.lanvevan.garsazo.simulation.components.implementation.inputs

import com.lanvevan.garsazo.simulation.ISimulation
import com.lanvevan.garsazo.simulation.components.IComponentBase
import com.lanvevan.garsazo.simulation.components.IComponentBaseImpl
import com.lanvevan.garsazo.simulation.connectors.ConnectorFactory
import com.lanvevan.garsazo.simulation.connectors.interfaces.IConnectorBase
import com.lanvevan.garsazo.simulation.helpers.Signal

class LowConstant internal constructor(
    circuit: ISimulation
) : IComponentBaseImpl(circuit) {
    override val state get() = true
    override val name = "LOW_CONSTANT"

    override fun addLinkedComponent(component: IComponentBase) {
        val output = ConnectorFactory.createOutputConnector(
            location = "RIGHT",
            component = component
        )
        addConnector(output)
        (connectors[0] as IConnectorBase).signal = Signal.LOW
        // Registration comes only after the signal is set, so the simulation first sees this
        // component with its output already LOW.
        simulation.addComponents(setOf(this))
    }
}
