/*
 * Input connector whose parentComponent returns the given InputAdapterComponent instead of the
 * owning component, so a disconnect queues the adapter, not the owner, for evaluation.
 */
package com.lanvevan.garsazo.simulation.connectors.inputConnector

import com.lanvevan.garsazo.simulation.components.IComponentBase
import com.lanvevan.garsazo.simulation.components.implementation.integratedCircuitComponent.helpers.InputAdapterComponent

class IcInputConnector(
    label: String,
    location: String,
    component: IComponentBase,
    private val adapter: InputAdapterComponent

): InputConnector(label, location, component) {

    override val parentComponent: IComponentBase
        get() = adapter

}
