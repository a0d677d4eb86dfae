/*
 * Defines a clock input component with a fixed period. Its timing behavior is delegated to a
 * ClockBehavior built from the component itself and that period. Linking gives it one right-side
 * output that starts LOW, and serializing adds the period to the base JSON.
 */
package com.lanvevan.garsazo.simulation.components.implementation.inputs

import com.google.gson.JsonObject
import com.lanvevan.garsazo.simulation.ISimulation
import com.lanvevan.garsazo.simulation.components.IComponentBase
import com.lanvevan.garsazo.simulation.components.IComponentBaseImpl
import com.lanvevan.garsazo.simulation.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.simulation.components.behaviors.inputs.ClockBehavior
import com.lanvevan.garsazo.simulation.connectors.ConnectorFactory
import com.lanvevan.garsazo.simulation.helpers.Signal

class Clock internal constructor(
    circuit: ISimulation,
    val period: Int
) : IComponentBaseImpl(circuit) {
    override val name = "CLOCK"
    /**
     * The behavior is built from `this` during construction, so it receives the component before
     * any connector has been added.
     */
    override val behavior: IComponentBehavior = ClockBehavior(
        this,
        period
    )

    /**
     * Each call appends one more output, created with an explicit LOW signal rather than the
     * factory's default.
     */
    override fun addLinkedComponent(component: IComponentBase) {
        val output = ConnectorFactory.createOutputConnector(
            location = "RIGHT",
            component = component,
            initSignal = Signal.LOW
        )
        addConnector(output)
    }

    override fun toJson(): JsonObject {
        return super.toJson().also {
            // The period is saved under "PERIOD", next to whatever the base JSON already holds.
            it.addProperty("PERIOD", period)
        }
    }
}
