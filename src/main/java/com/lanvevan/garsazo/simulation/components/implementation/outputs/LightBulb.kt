/*
 * Defines a light bulb component with a single unlabelled input on the left, bound to the linked
 * component. Unlike FlashlightComponent, it assigns no behavior here, leaving that property as
 * IComponentBaseImpl provides it.
 */
package com.lanvevan.garsazo.simulation.components.implementation.outputs

import com.lanvevan.garsazo.simulation.ISimulation
import com.lanvevan.garsazo.simulation.components.IComponentBase
import com.lanvevan.garsazo.simulation.components.IComponentBaseImpl
import com.lanvevan.garsazo.simulation.connectors.ConnectorFactory

class LightBulb(circuit: ISimulation) : IComponentBaseImpl(circuit) {

    private val typeName = "LIGHT_BULB"
    override fun addLinkedComponent(component: IComponentBase) {
        addConnector(
            ConnectorFactory.createInputConnector(
                null,
                "LEFT",
                component
            )
        )
    }

    override val name: String get() = typeName
}
