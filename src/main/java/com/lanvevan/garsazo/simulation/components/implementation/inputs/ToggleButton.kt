/*
 * Defines a two-state input with one right-side output. Unlike the constants, linking does not set
 * the output's signal, so its starting level is whatever the factory default is. Serializing
 * records whether that output is currently HIGH.
 */
package com.lanvevan.garsazo.simulation.components.implementation.inputs

import com.google.gson.JsonObject
import com.lanvevan.garsazo.simulation.ISimulation
import com.lanvevan.garsazo.simulation.components.IComponentBase
import com.lanvevan.garsazo.simulation.components.IComponentBaseImpl
import com.lanvevan.garsazo.simulation.connectors.ConnectorFactory
import com.lanvevan.garsazo.simulation.connectors.interfaces.IConnectorBase
import com.lanvevan.garsazo.simulation.helpers.Signal

class ToggleButton internal constructor(
    circuit: ISimulation
) : IComponentBaseImpl(circuit) {
    override val state get() = true
    override val name = "TOGGLE_BUTTON"

    override fun addLinkedComponent(component: IComponentBase) {
        val output = ConnectorFactory.createOutputConnector(
            location = "RIGHT",
            component = component
        )
        // No signal is assigned here and the component is not registered with its simulation here,
        // unlike the constant inputs.
        addConnector(output)
    }

    override fun toJson(): JsonObject {
        return super.toJson().also {
            // "ENABLED" is true only when the first connector reads HIGH; a LOW output, or any
            // other signal value, is saved as false.
            it.addProperty("ENABLED", (connectors[0] as IConnectorBase).signal == Signal.HIGH)
        }
    }
}
