/*
 * Defines an XNOR gate for the given simulation; the fixed name identifies the component, and the
 * XnorGateBehavior, built with this instance, supplies its logic.
 */
package com.lanvevan.garsazo.simulation.components.implementation.logic.gates

import com.lanvevan.garsazo.simulation.ISimulation
import com.lanvevan.garsazo.simulation.components.IComponentBase
import com.lanvevan.garsazo.simulation.components.IComponentBaseImpl
import com.lanvevan.garsazo.simulation.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.simulation.components.behaviors.logic.XnorGateBehavior
import com.lanvevan.garsazo.simulation.connectors.ConnectorFactory

class XnorGate(circuit: ISimulation) : IComponentBaseImpl(circuit) {
    override val name = "XNOR_GATE"
    override var behavior: IComponentBehavior = XnorGateBehavior(this)

    /**
     * Adds the two-input layout shared by the other two-input gates: a pair of LEFT inputs
     * followed by a RIGHT output, each bound to the passed component.
     */
    override fun addLinkedComponent(component: IComponentBase) {
        addConnector(ConnectorFactory.createInputConnector(location = "LEFT", component = component))
        addConnector(ConnectorFactory.createInputConnector(location = "LEFT", component = component))
        addConnector(ConnectorFactory.createOutputConnector(location = "RIGHT", component = component))
    }
}
