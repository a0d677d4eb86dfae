/*
 * Describes a NOR gate component belonging to the passed simulation, with a constant name and a
 * NorGateBehavior bound to this object; behavior is a var, so it can be swapped after
 * construction.
 */
package com.lanvevan.garsazo.simulation.components.implementation.logic.gates

import com.lanvevan.garsazo.simulation.ISimulation
import com.lanvevan.garsazo.simulation.components.IComponentBase
import com.lanvevan.garsazo.simulation.components.IComponentBaseImpl
import com.lanvevan.garsazo.simulation.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.simulation.components.behaviors.logic.NorGateBehavior
import com.lanvevan.garsazo.simulation.connectors.ConnectorFactory

class NorGate(circuit: ISimulation) : IComponentBaseImpl(circuit) {
    override val name = "NOR_GATE"
    override var behavior: IComponentBehavior = NorGateBehavior(this)

    /**
     * Builds the connector set in order: two inputs on the LEFT, then an output on the RIGHT, all
     * for the given component.
     */
    override fun addLinkedComponent(component: IComponentBase) {
        addConnector(ConnectorFactory.createInputConnector(location = "LEFT", component = component))
        addConnector(ConnectorFactory.createInputConnector(location = "LEFT", component = component))
        addConnector(ConnectorFactory.createOutputConnector(location = "RIGHT", component = component))
    }
}
