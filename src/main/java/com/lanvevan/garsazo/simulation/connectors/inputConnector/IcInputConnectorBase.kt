/*
 * Shape-less input whose parentComponent returns the given InputAdapterComponent, so a disconnect
 * queues that adapter rather than the constructing component for evaluation.
 */
package com.lanvevan.garsazo.simulation.connectors.inputConnector

import com.lanvevan.garsazo.simulation.components.IComponentBase
import com.lanvevan.garsazo.simulation.components.implementation.integratedCircuitComponent.helpers.InputAdapterComponent

class IcInputConnectorBase(
    component: IComponentBase,
    private val adapter: InputAdapterComponent

):InputConnectorBase(component) {
    override val parentComponent: IComponentBase
        get() = adapter
}
