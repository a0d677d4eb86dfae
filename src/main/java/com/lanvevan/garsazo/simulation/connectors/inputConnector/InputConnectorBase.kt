/*
 * Input without a wire or shape, which links to any connector except another InputConnectorBase.
 */
package com.lanvevan.garsazo.simulation.connectors.inputConnector

import com.lanvevan.garsazo.simulation.components.IComponentBase
import com.lanvevan.garsazo.simulation.connectors.interfaces.IConnectorBase

//class representing input connector but with hidden properties like wire and shape
open class InputConnectorBase(
    component: IComponentBase,
    updateOnChange: Boolean = true

) : InputConnectorImpl(component, updateOnChange) {

    override fun connectTo(connector: IConnectorBase): Boolean {
        // The connection is accepted only while no output is assigned; the other connector's
        // connectTo does the linking, and this returns true whatever that call does.
        if (connector !is InputConnectorBase && connectedOutput == null) {
            connector.connectTo(this)
            return true
        }
        return false
    }
}
