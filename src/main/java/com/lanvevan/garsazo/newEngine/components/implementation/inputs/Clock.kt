/*
 * Defines a clock input component with one output connector that starts LOW. Its timing is
 * delegated to a ClockBehavior built with the period, and the period is also saved into the
 * component's JSON.
 */
package com.lanvevan.garsazo.newEngine.components.implementation.inputs

import com.google.gson.JsonObject
import com.lanvevan.garsazo.newEngine.ICircuit
import com.lanvevan.garsazo.newEngine.components.IComponentBase
import com.lanvevan.garsazo.newEngine.components.IComponentBaseImpl
import com.lanvevan.garsazo.newEngine.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.newEngine.components.behaviors.inputs.ClockBehavior
import com.lanvevan.garsazo.newEngine.connectors.ConnectorFactory
import com.lanvevan.garsazo.newEngine.helpers.Signal

class Clock constructor(circuit: ICircuit, val period: Int) : IComponentBaseImpl(circuit) {

    override fun toJson(): JsonObject {
        val json = super.toJson()
        // PERIOD is stored next to the base fields, so a saved clock keeps its period.
        json.addProperty("PERIOD", period)
        return json
    }

    override val label: String
        get() = typeName

    private val typeName = "CLOCK"

    /**
     * Built during construction from this component and the same period that toJson writes.
     */
    override val behavior:IComponentBehavior = ClockBehavior(this,period)


    override fun initConnectors(component: IComponentBase) {
        connectors.add(ConnectorFactory.createOutputConnector(null,"RIGHT",component,Signal.LOW))
    }
}
