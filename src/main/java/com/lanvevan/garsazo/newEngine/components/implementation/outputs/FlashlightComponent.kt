/*
 * Declares a flashlight component with a single unlabeled LEFT input. Its behaviour is
 * FlashlightBehavior, built with this instance.
 */
package com.lanvevan.garsazo.newEngine.components.implementation.outputs

import com.lanvevan.garsazo.newEngine.ICircuit
import com.lanvevan.garsazo.newEngine.components.IComponentBase
import com.lanvevan.garsazo.newEngine.components.IComponentBaseImpl
import com.lanvevan.garsazo.newEngine.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.newEngine.components.behaviors.outputs.FlashlightBehavior
import com.lanvevan.garsazo.newEngine.connectors.ConnectorFactory

class FlashlightComponent(circuit: ICircuit) : IComponentBaseImpl(circuit) {
    /**
     * The one input is added with a null label, so it shows no text.
     */
    override fun setParent(component: IComponentBase) {
        connectors.add(ConnectorFactory.createInputConnector(null, "LEFT", component))
    }

    override val type = "FLASHLIGHT"
    override var behaviour: IComponentBehavior = FlashlightBehavior(this)
}
