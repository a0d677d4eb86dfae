/*
 * An output connector adds the components it connects to and an overload that disconnects one
 * given input connector.
 */
package com.lanvevan.garsazo.simulation.connectors.interfaces

import com.lanvevan.garsazo.simulation.components.IComponentBase
import com.lanvevan.garsazo.simulation.connectors.inputConnector.InputConnectorImpl

interface IOutputConnector : IConnectorBase {
    val connectedComponents: Set<IComponentBase>
    fun disconnect(inputConnector: InputConnectorImpl)
}
