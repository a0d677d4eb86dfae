/*
 * Ignores its RGBLight: isActive always returns true, and update falls through to the interface
 * default.
 */
package com.lanvevan.garsazo.simulation.components.behaviors.outputs

import com.lanvevan.garsazo.simulation.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.simulation.components.implementation.outputs.RGBLight

class RGBLightBehavior(component: RGBLight) : IComponentBehavior {

    override fun isActive(): Boolean {
        return true
    }

    override fun update() {
        super.update()
    }
}
