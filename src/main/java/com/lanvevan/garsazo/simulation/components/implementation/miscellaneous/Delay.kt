/*
 * Defines a delay component that has one input on the left labelled IN and one output on the right
 * labelled OUT. A DelayGateBehavior is attached to it at construction. When the component is
 * serialized, its delay value is written alongside the base component's JSON fields.
 */
package com.lanvevan.garsazo.simulation.components.implementation.miscellaneous

import com.google.gson.JsonObject
import com.lanvevan.garsazo.simulation.ISimulation
import com.lanvevan.garsazo.simulation.components.IComponentBase
import com.lanvevan.garsazo.simulation.components.IComponentBaseImpl
import com.lanvevan.garsazo.simulation.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.simulation.components.behaviors.logic.DelayGateBehavior
import com.lanvevan.garsazo.simulation.connectors.ConnectorFactory

class Delay(circuit: ISimulation) : IComponentBaseImpl(circuit) {

    /**
     * Written by toJson under the key DELAY; it starts at 0.
     */
    private var delay = 0

    private val typeName = "DELAY"

    /**
     * Kotlin runs property initializers and init blocks in source order, so this null is set first
     * and the init block below then replaces it; moving init above this line would let null
     * overwrite the behavior.
     */
    override var behavior: IComponentBehavior? = null

    init {
        behavior = DelayGateBehavior(this)
    }


    /**
     * Builds IN on the LEFT and OUT on the RIGHT, binds both to the given component, and passes
     * them to addConnector in that order.
     */
    override fun addLinkedComponent(component: IComponentBase) {
        addConnector(
            ConnectorFactory.createInputConnector(
                "IN",
                "LEFT",
                component
            )
        )
        addConnector(
            ConnectorFactory.createOutputConnector(
                "OUT",
                "RIGHT",
                component
            )
        )
    }

    override val name: String get() = typeName

    /**
     * Adds DELAY to the base JSON rather than building a new object, so the base fields are kept;
     * Gson's addProperty replaces any DELAY member already present.
     */
    override fun toJson(): JsonObject {
        val jsonObject = super.toJson()
        jsonObject.addProperty("DELAY", delay)
        return jsonObject
    }
}
