/*
 * Copies connector 0's signal to connector 1 when the two differ. It returns true only for that
 * write, so an unchanged input reports no activity.
 */
package com.lanvevan.garsazo.newEngine.components.behaviors.logic

import com.lanvevan.garsazo.newEngine.components.IComponentBase
import com.lanvevan.garsazo.newEngine.components.behaviors.IComponentBehavior

class BufferGateBehavior(private val component: IComponentBase) : IComponentBehavior {

    override fun isActive(): Boolean {
        if (component.connectors[0].signal != component.connectors[1].signal) {
            component.connectors[1].signal = component.connectors[0].signal
            return true
        }
        return false
    }

    override fun update() {
        super.update()
    }

}
