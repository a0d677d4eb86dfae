/*
 * Declares a vibration component with a single unlabeled LEFT input and VibrationBehavior as its
 * behaviour.
 */
package com.lanvevan.garsazo.newEngine.components.implementation.outputs

import com.lanvevan.garsazo.newEngine.ICircuit
import com.lanvevan.garsazo.newEngine.components.IComponentBase
import com.lanvevan.garsazo.newEngine.components.IComponentBaseImpl
import com.lanvevan.garsazo.newEngine.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.newEngine.components.behaviors.outputs.VibrationBehavior
import com.lanvevan.garsazo.newEngine.connectors.ConnectorFactory

class VibrationComponent(circuit: ICircuit) : IComponentBaseImpl(circuit) {
    /**
     * The one input has a null label, so it is identified only by being the sole connector.
     */
    override fun setParent(component: IComponentBase) {
        connectors.add(ConnectorFactory.createInputConnector(null, "LEFT", component))
    }

    override val type = "VIBRATION"
    override var behaviour: IComponentBehavior = VibrationBehavior(this)

}
