/*
 * Behavior for an RGB light whose isActive reports activity on every call without reading or
 * writing any connector.
 */
package com.lanvevan.garsazo.newEngine.components.behaviors.outputs

import com.lanvevan.garsazo.newEngine.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.newEngine.components.implementation.outputs.RGBLight

class RGBLightBehavior(private val component: RGBLight) : IComponentBehavior {

    override fun isActive(): Boolean {
        return true
    }
}
