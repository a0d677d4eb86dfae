/*
 * Models an AND gate component within the given simulation, identified by a fixed name and
 * evaluated by an AndGateBehavior built around this instance; its connectors are created only when
 * addLinkedComponent is called.
 */
package com.lanvevan.garsazo.simulation.components.implementation.logic.gates

import com.lanvevan.garsazo.simulation.ISimulation
import com.lanvevan.garsazo.simulation.components.IComponentBase
import com.lanvevan.garsazo.simulation.components.IComponentBaseImpl
import com.lanvevan.garsazo.simulation.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.simulation.components.behaviors.logic.AndGateBehavior
import com.lanvevan.garsazo.simulation.connectors.ConnectorFactory

class AndGate(circuit: ISimulation) : IComponentBaseImpl(circuit) {
    override val name = "AND_GATE"
    override var behavior: IComponentBehavior = AndGateBehavior(this)

    /**
     * Adds two left-side inputs, then one right-side output, each made by ConnectorFactory for the
     * passed component.
     */
    override fun addLinkedComponent(component: IComponentBase) {
        addConnector(ConnectorFactory.createInputConnector(location = "LEFT", component = component))
        addConnector(ConnectorFactory.createInputConnector(location = "LEFT", component = component))
        addConnector(ConnectorFactory.createOutputConnector(location = "RIGHT", component = component))
    }
}
