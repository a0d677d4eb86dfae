/*
 * Defines a push-style input whose single right-side output is set LOW when it is linked. The
 * component is then registered with its simulation.
 */
package com.lanvevan.garsazo.simulation.components.implementation.inputs

import com.lanvevan.garsazo.simulation.ISimulation
import com.lanvevan.garsazo.simulation.components.IComponentBase
import com.lanvevan.garsazo.simulation.components.IComponentBaseImpl
import com.lanvevan.garsazo.simulation.connectors.ConnectorFactory
import com.lanvevan.garsazo.simulation.connectors.interfaces.IConnectorBase
import com.lanvevan.garsazo.simulation.helpers.Signal

class PulseButton internal constructor(
    circuit: ISimulation
) : IComponentBaseImpl(circuit) {
    override val state get() = true
    override val name = "PULSE_BUTTON"

    override fun addLinkedComponent(component: IComponentBase) {
        val output = ConnectorFactory.createOutputConnector(
            location = "RIGHT",
            component = component
        )
        addConnector(output)
        (connectors[0] as IConnectorBase).signal = Signal.LOW
        simulation.addComponents(setOf(this))
    }
}
