/*
 * Variant of IcInputConnector built on InputConnectorBase, with no label, location, shape or wire.
 */
package com.lanvevan.garsazo.newEngine.connectors.inputConnector

import com.lanvevan.garsazo.newEngine.components.IComponentBase
import com.lanvevan.garsazo.newEngine.components.implementation.integratedCircuitComponent.helpers.InputAdapterComponent

class IcInputConnectorBase(
    component: IComponentBase,
    private val adapter: InputAdapterComponent
) : InputConnectorBase(component) {

    /**
     * disconnect still uses component, not this adapter.
     */
    override val targetComponent: IComponentBase
        get() = adapter
}
