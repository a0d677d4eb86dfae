/*
 * Copies connector 0's signal into the bulb's own signal field, and returns true only when that
 * field actually changes.
 */
package com.lanvevan.garsazo.newEngine.components.behaviors.outputs

import com.lanvevan.garsazo.newEngine.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.newEngine.components.implementation.outputs.LightBulb

class LightBulbBehavior(private val component: LightBulb) : IComponentBehavior {

    override fun isActive(): Boolean {
        if (component.connectors[0].signal != component.signal) {
            component.signal = component.connectors[0].signal
            return true
        }
        return false
    }
}
