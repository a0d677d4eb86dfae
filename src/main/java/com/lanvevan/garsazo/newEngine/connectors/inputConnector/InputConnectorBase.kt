package com.lanvevan.garsazo.newEngine.connectors.inputConnector

import com.lanvevan.garsazo.newEngine.components.IComponentBase
import com.lanvevan.garsazo.newEngine.connectors.interfaces.IConnectorBase

/**
 * Base implementation of an input connector that can connect to an output connector.
 *
 * This open class provides basic connection functionality and can be extended to create more complex input connectors.
 *
 * @param component The component that owns this input connector.
 * @param propagates Whether changes should propagate through the circuit. Defaults to true.
 */
open class InputConnectorBase(component: IComponentBase, propagates: Boolean = true) :
    InputConnectorImpl(component, propagates) {

    /**
     * Rejects any InputConnectorBase and refuses once an output is attached. InputConnector does
     * not extend this class, so it passes the type check.
     */
    override fun canConnectTo(connector: IConnectorBase): Boolean {
        return if (connector !is InputConnectorBase && output == null) {
            connector.canConnectTo(this)
            true
        } else {
            false
        }
    }
}
