/*
 * Output connector with no wires, position or shape. connectTo makes the same checks as the drawn
 * OutputConnector: it refuses other outputs (index 1) and inputs that already have an output. It
 * then records the input, marks the input's parent as a dependent when the input updates on
 * change, links the input back to this output and passes the parent to the simulation.
 * connectedComponents is a CopyOnWriteArraySet, so it can be iterated without a lock.
 */
package com.lanvevan.garsazo.simulation.connectors.outputConnector

import com.lanvevan.garsazo.simulation.components.IComponentBase
import com.lanvevan.garsazo.simulation.connectors.inputConnector.InputConnectorImpl
import com.lanvevan.garsazo.simulation.connectors.interfaces.IConnectorBase
import com.lanvevan.garsazo.simulation.helpers.Signal

import java.util.Collections
import java.util.LinkedList
import java.util.concurrent.CopyOnWriteArraySet

open class OutputConnectorBase(
    override val component: IComponentBase,
    initSignal: Signal
) : OutputConnectorImpl(component, initSignal) {

    override val connectedComponents = CopyOnWriteArraySet<IComponentBase>()
    private val inputConnectors = Collections.synchronizedList(LinkedList<InputConnectorImpl>())

    override fun connectTo(connector: IConnectorBase): Boolean {
        if (connector.index == 1) {
            return false
        } else if (connector is InputConnectorImpl && connector.hasOutput()) {
            return false
        }
        connector as InputConnectorImpl
        inputConnectors.add(connector)
        if (connector.isUpdateOnChange()) {
            connectedComponents.add(connector.parentComponent)
            component.connectedComponents.add(connector.parentComponent)
        }
        connector.setOutput(this)
        component.simulation.addComponents(setOf(connector.parentComponent))
        return true
    }
}
