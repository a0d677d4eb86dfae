/*
 * Writes connector 1 as connector 0's signal.not() whenever the two currently match. It returns
 * true only for that write.
 */
package com.lanvevan.garsazo.newEngine.components.behaviors.logic

import com.lanvevan.garsazo.newEngine.components.IComponentBase
import com.lanvevan.garsazo.newEngine.components.behaviors.IComponentBehavior

class NotGateBehavior  (private val component: IComponentBase) : IComponentBehavior {

    override fun isActive(): Boolean {
        if (component.connectors[0].signal == component.connectors[1].signal) {
            component.connectors[1].signal = component.connectors[0].signal.not()
            return true
        }
        return false
    }

    override fun update() {
        super.update()
    }

}
