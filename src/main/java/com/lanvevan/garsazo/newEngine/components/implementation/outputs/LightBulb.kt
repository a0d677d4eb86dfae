/*
 * Declares a light bulb component with one unlabeled LEFT input and a FlashlightBehavior-style
 * pairing to LightBulbBehavior.
 */
package com.lanvevan.garsazo.newEngine.components.implementation.outputs

import com.lanvevan.garsazo.newEngine.ICircuit
import com.lanvevan.garsazo.newEngine.components.IComponentBase
import com.lanvevan.garsazo.newEngine.components.IComponentBaseImpl
import com.lanvevan.garsazo.newEngine.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.newEngine.components.behaviors.outputs.LightBulbBehavior
import com.lanvevan.garsazo.newEngine.connectors.ConnectorFactory
import com.lanvevan.garsazo.newEngine.helpers.Signal

class LightBulb(circuit: ICircuit) : IComponentBaseImpl(circuit) {
    override fun setParent(component: IComponentBase) {
        connectors.add(ConnectorFactory.createInputConnector(null, "LEFT", component))
    }

    override val type = "LIGHT_BULB"

    override var behaviour: IComponentBehavior = LightBulbBehavior(this)
    /**
     * Public and mutable, starting at Signal.LOW. No code in this class assigns it.
     */
    var signal: Signal = Signal.LOW

}
