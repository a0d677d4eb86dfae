/*
 * Represents a NOT gate in the passed simulation, with a fixed name and a NotGateBehavior
 * constructed from this instance to compute its output.
 */
package com.lanvevan.garsazo.simulation.components.implementation.logic.gates

import com.lanvevan.garsazo.simulation.ISimulation
import com.lanvevan.garsazo.simulation.components.IComponentBase
import com.lanvevan.garsazo.simulation.components.IComponentBaseImpl
import com.lanvevan.garsazo.simulation.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.simulation.components.behaviors.logic.NotGateBehavior
import com.lanvevan.garsazo.simulation.connectors.ConnectorFactory

class NotGate(circuit: ISimulation) : IComponentBaseImpl(circuit) {
    override val name = "NOT_GATE"
    override var behavior: IComponentBehavior = NotGateBehavior(this)

    /**
     * Unlike the two-input gates, adds just one LEFT input before the RIGHT output; both
     * connectors are created for the passed component.
     */
    override fun addLinkedComponent(component: IComponentBase) {
        addConnector(ConnectorFactory.createInputConnector(location = "LEFT", component = component))
        addConnector(ConnectorFactory.createOutputConnector(location = "RIGHT", component = component))
    }
}
