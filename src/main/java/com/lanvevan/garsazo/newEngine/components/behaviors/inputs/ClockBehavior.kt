/*
 * Toggles output connector 0 through Signal.not on every isActive call and always returns true.
 * The period property is stored but not read in this class.
 */
package com.lanvevan.garsazo.newEngine.components.behaviors.inputs

import com.lanvevan.garsazo.newEngine.components.IComponentBase
import com.lanvevan.garsazo.newEngine.components.behaviors.IComponentBehavior

class ClockBehavior(val component: IComponentBase, val period: Int) : IComponentBehavior {

    override fun isActive(): Boolean {
        val outputConnector = (component.connectors[0])
        outputConnector.signal = outputConnector.signal.not()
        return true
    }

    override fun update() {
        super.update()
    }
}
