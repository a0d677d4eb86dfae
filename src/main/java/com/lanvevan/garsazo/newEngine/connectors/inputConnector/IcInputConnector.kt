/*
 * Input connector whose target component is the given adapter rather than its owning component.
 */
package com.lanvevan.garsazo.newEngine.connectors.inputConnector

import com.lanvevan.garsazo.newEngine.components.IComponentBase
import com.lanvevan.garsazo.newEngine.components.implementation.integratedCircuitComponent.helpers.InputAdapterComponent

class IcInputConnector(
    label: String,
    location: String,
    component: IComponentBase,
    private val adapter: InputAdapterComponent
) : InputConnector(label, location, component) {
    /**
     * Overrides the owner default from InputConnectorImpl; component still returns the
     * constructor's owner.
     */
    override val targetComponent: IComponentBase
        get() = adapter
}
