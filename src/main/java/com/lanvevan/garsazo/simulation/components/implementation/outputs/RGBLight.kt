/*
 * Defines an RGB light component with three inputs on the left, one each for red, green and blue.
 * The labels are read from string resources, and an RGBLightBehavior is attached at construction.
 */
package com.lanvevan.garsazo.simulation.components.implementation.outputs

import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.simulation.ISimulation
import com.lanvevan.garsazo.simulation.components.IComponentBase
import com.lanvevan.garsazo.simulation.components.IComponentBaseImpl
import com.lanvevan.garsazo.simulation.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.simulation.components.behaviors.outputs.RGBLightBehavior
import com.lanvevan.garsazo.simulation.connectors.ConnectorFactory
import com.lanvevan.garsazo.simulation.helpers.Signal

class RGBLight(circuit: ISimulation) : IComponentBaseImpl(circuit) {

    override val name: String get() = typeName

    private val typeName = "RGB_LIGHT"
    override var behavior: IComponentBehavior? = null


    init {
        behavior = RGBLightBehavior(this)
        val r = Signal.LOW
    }

    /**
     * Reads each label from an Android string resource through context.getString, so the text
     * follows the device locale, and context must be available whenever linking happens. The
     * connectors are added in R, G, B order.
     */
    override fun addLinkedComponent(component: IComponentBase) {
        addConnector(
            ConnectorFactory.createInputConnector(
                context.getString(R.string.cp_rgb_light_r),
                "LEFT",
                component
            )
        )
        addConnector(
            ConnectorFactory.createInputConnector(
                context.getString(R.string.cp_rgb_light_g),
                "LEFT",
                component
            )
        )
        addConnector(
            ConnectorFactory.createInputConnector(
                context.getString(R.string.cp_rgb_light_b),
                "LEFT",
                component
            )
        )
    }


}
