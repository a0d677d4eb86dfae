/*
 * Mirrors connector 0 onto the device flashlight, using the API fetched once from the circuit's
 * hardware API manager under FLASHLIGHT_API.
 */
package com.lanvevan.garsazo.newEngine.components.behaviors.outputs

import com.lanvevan.garsazo.apiManager.apiFeatures.FlashlightApi
import com.lanvevan.garsazo.newEngine.Circuit
import com.lanvevan.garsazo.newEngine.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.newEngine.components.implementation.outputs.FlashlightComponent
import com.lanvevan.garsazo.newEngine.helpers.Signal

class FlashlightBehavior(private val component: FlashlightComponent) : IComponentBehavior {

    /**
     * Both casts run at construction, so construction throws if the circuit is not a Circuit or
     * the API is not a FlashlightApi.
     */
    private val flashlightApi: FlashlightApi =
        (component.circuit as Circuit).hardwareApisManager.getApi("FLASHLIGHT_API") as FlashlightApi

    override fun isActive(): Boolean {
        if (component.connectors[0].signal == Signal.HIGH) {
            flashlightApi.setEnabled(true)
        } else {
            flashlightApi.setEnabled(false)
        }
        // Returns true every call, so the flashlight state is reapplied each time.
        return true
    }

    /**
     * Switches the flashlight off whatever connector 0 holds.
     */
    override fun update() {
        flashlightApi.setEnabled(false)
    }
}
