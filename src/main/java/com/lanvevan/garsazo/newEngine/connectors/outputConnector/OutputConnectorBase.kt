/*
 * An output connector without shape, position or wires. canConnectTo checks a candidate input and,
 * when it passes, links it. It records the input, attaches this output to it and registers the
 * input's target component. Signal state and its commit cycle come from OutputConnectorImpl.
 */
package com.lanvevan.garsazo.newEngine.connectors.outputConnector

import com.lanvevan.garsazo.newEngine.components.IComponentBase
import com.lanvevan.garsazo.newEngine.connectors.inputConnector.InputConnectorImpl
import com.lanvevan.garsazo.newEngine.connectors.interfaces.IConnectorBase
import com.lanvevan.garsazo.newEngine.helpers.Signal
import java.util.Collections
import java.util.LinkedList

open class OutputConnectorBase(component: IComponentBase, initSignal: Signal) : OutputConnectorImpl(component, initSignal) {

    override val myComponent: IComponentBase = component

    // Components for which forward signal propagation occurs
    private val _targetComponents: MutableSet<IComponentBase> =
            Collections.synchronizedSet(mutableSetOf())

    override val targetComponents: Set<IComponentBase>
        get() = _targetComponents

    private val _inputConnectors = Collections.synchronizedList(LinkedList<InputConnectorImpl>())

    /**
     * Outputs (index 1) and inputs that are already connected are refused.
     */
    override fun canConnectTo(connector: IConnectorBase): Boolean {
        if (connector.index == 1) {
            return false
        }
        if (connector is InputConnectorImpl) {
            if (connector.isConnected) {
                return false
            }
        }

        connector as InputConnectorImpl
        this._inputConnectors.add(connector)
        // Inputs that do not propagate are still linked and attached, but their target is not
        // added to either set.
        if (connector.isPropagates) {
            _targetComponents.add(connector.targetComponent)
            myComponent.connectedComponents.add(connector.targetComponent)
        }
        connector.attach(this)

        myComponent.circuit.removeComponents(setOf(connector.targetComponent))
        return true
    }

}
