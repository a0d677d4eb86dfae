/*
 * Defines a vibration component with a single unlabelled input on the left. It is run by a
 * VibrationBehavior, which init attaches after the null initializer on the overridden behavior
 * property has run.
 */
package com.lanvevan.garsazo.simulation.components.implementation.outputs

import com.lanvevan.garsazo.simulation.ISimulation
import com.lanvevan.garsazo.simulation.components.IComponentBase
import com.lanvevan.garsazo.simulation.components.IComponentBaseImpl
import com.lanvevan.garsazo.simulation.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.simulation.components.behaviors.outputs.VibrationBehavior
import com.lanvevan.garsazo.simulation.connectors.ConnectorFactory

class VibrationComponent(circuit: ISimulation) : IComponentBaseImpl(circuit) {

    private val typeName = "VIBRATION"
    override var behavior: IComponentBehavior? = null

    init {
        behavior = VibrationBehavior(this)
    }


    /**
     * Each call builds one input connector bound to the given component and passes it to
     * addConnector.
     */
    override fun addLinkedComponent(component: IComponentBase) {
        addConnector(
            ConnectorFactory.createInputConnector(
                null,
                "LEFT",
                component
            )
        )
    }

    override val name: String get() = typeName
}
