/*
 * Defines a toggle button input with one output connector. Its JSON records ENABLED, which is
 * derived from that connector's current signal rather than from a separate field.
 */
package com.lanvevan.garsazo.newEngine.components.implementation.inputs

import com.google.gson.JsonObject
import com.lanvevan.garsazo.newEngine.ICircuit
import com.lanvevan.garsazo.newEngine.components.IComponentBase
import com.lanvevan.garsazo.newEngine.components.IComponentBaseImpl
import com.lanvevan.garsazo.newEngine.connectors.ConnectorFactory
import com.lanvevan.garsazo.newEngine.helpers.Signal

class ToggleButton constructor(circuit: ICircuit) : IComponentBaseImpl(circuit) {


    override val label: String
        get() = typeName

    override val isSimulable: Boolean
        get() = true

    private val typeName = "TOGGLE_BUTTON"

    override fun toJson(): JsonObject {
        val jsonObject = super.toJson()
        // This is true only when the output is HIGH, and false for any other signal.
        jsonObject.addProperty("ENABLED",connectors[0].signal==Signal.HIGH)
        return jsonObject
    }

    override fun initConnectors(component: IComponentBase) {
        // No signal is set here, so the output keeps whatever initial value the factory gives it.
        connectors.add(ConnectorFactory.createOutputConnector(null,"RIGHT",component))
    }
}
