/*
 * Defines an XOR gate component within the given simulation, with a constant name and an
 * XorGateBehavior constructed around this instance that determines its result.
 */
package com.lanvevan.garsazo.simulation.components.implementation.logic.gates

import com.lanvevan.garsazo.simulation.ISimulation
import com.lanvevan.garsazo.simulation.components.IComponentBase
import com.lanvevan.garsazo.simulation.components.IComponentBaseImpl
import com.lanvevan.garsazo.simulation.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.simulation.components.behaviors.logic.XorGateBehavior
import com.lanvevan.garsazo.simulation.connectors.ConnectorFactory

class XorGate(circuit: ISimulation) : IComponentBaseImpl(circuit) {
    override val name = "XOR_GATE"
    override var behavior: IComponentBehavior = XorGateBehavior(this)

    /**
     * Creates three connectors through ConnectorFactory, two LEFT inputs and then a RIGHT output,
     * and binds each to the component argument.
     */
    override fun addLinkedComponent(component: IComponentBase) {
        addConnector(ConnectorFactory.createInputConnector(location = "LEFT", component = component))
        addConnector(ConnectorFactory.createInputConnector(location = "LEFT", component = component))
        addConnector(ConnectorFactory.createOutputConnector(location = "RIGHT", component = component))
    }
}
