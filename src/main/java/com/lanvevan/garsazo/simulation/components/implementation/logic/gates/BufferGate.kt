/*
 * Models a buffer gate component in the given simulation, named by a fixed constant and evaluated
 * by a BufferGateBehavior that holds a reference to this instance.
 */
package com.lanvevan.garsazo.simulation.components.implementation.logic.gates

import com.lanvevan.garsazo.simulation.ISimulation
import com.lanvevan.garsazo.simulation.components.IComponentBase
import com.lanvevan.garsazo.simulation.components.IComponentBaseImpl
import com.lanvevan.garsazo.simulation.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.simulation.components.behaviors.logic.BufferGateBehavior
import com.lanvevan.garsazo.simulation.connectors.ConnectorFactory

class BufferGate(circuit: ISimulation) : IComponentBaseImpl(circuit) {
    override val name = "BUFFER_GATE"
    override var behavior: IComponentBehavior = BufferGateBehavior(this)

    /**
     * Gives the gate a single left input and a single right output, both created for the passed
     * component, with the input added first.
     */
    override fun addLinkedComponent(component: IComponentBase) {
        addConnector(ConnectorFactory.createInputConnector(location = "LEFT", component = component))
        addConnector(ConnectorFactory.createOutputConnector(location = "RIGHT", component = component))
    }
}
