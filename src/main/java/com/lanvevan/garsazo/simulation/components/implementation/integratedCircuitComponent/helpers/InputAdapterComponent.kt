/*
 * Acts as an input adapter inside an integrated circuit. Its logic is an InputAdapterBehavior
 * built with this instance, and each linked component gets an unlabeled output connector on the
 * right side, owned by that component. The label is kept as a public property, but the name is
 * always IC_INPUT_ADAPTER.
 */
package com.lanvevan.garsazo.simulation.components.implementation.integratedCircuitComponent.helpers

import com.lanvevan.garsazo.simulation.ISimulation
import com.lanvevan.garsazo.simulation.components.IComponentBase
import com.lanvevan.garsazo.simulation.components.IComponentBaseImpl
import com.lanvevan.garsazo.simulation.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.simulation.components.behaviors.miscellaneous.InputAdapterBehavior
import com.lanvevan.garsazo.simulation.connectors.ConnectorFactory
import com.lanvevan.garsazo.simulation.connectors.interfaces.IConnectorBase
import com.lanvevan.garsazo.simulation.helpers.Signal

class InputAdapterComponent(circuit: ISimulation, val label: String) : IComponentBaseImpl(circuit) {
    private val type: String = "IC_INPUT_ADAPTER"
    override val behavior: IComponentBehavior =
        InputAdapterBehavior(
            this
        )

    init {
        val signal = Signal.Z
    }

    override fun addLinkedComponent(component: IComponentBase) {
        addConnector(
            ConnectorFactory.createOutputConnector(
                location = "RIGHT",
                component = component
            )
        )
    }

    /**
     * Starts as null and is never assigned within this class.
     */
    var connector: IConnectorBase? = null


    override val name: String get() = type
}
