/*
 * Declares a connection point owned by one component: its index, a settable signal, and connecting
 * or disconnecting it.
 */
package com.lanvevan.garsazo.simulation.connectors.interfaces

import com.lanvevan.garsazo.simulation.components.IComponentBase
import com.lanvevan.garsazo.simulation.helpers.Signal

interface IConnectorBase {
    fun connectTo(connector: IConnectorBase): Boolean
    fun disconnect()
    val index: Int
    var signal: Signal
    val component: IComponentBase
    val isRisingEdge: Boolean
}
