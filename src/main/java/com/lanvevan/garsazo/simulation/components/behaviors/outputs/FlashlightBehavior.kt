/*
 * Drives the device torch from the component's single input. A HIGH input turns the torch on and
 * any other signal turns it off, and this is sent again on every evaluation; update always
 * switches it off.
 */
package com.lanvevan.garsazo.simulation.components.behaviors.outputs

import com.lanvevan.garsazo.apiManager.ApiTag
import com.lanvevan.garsazo.apiManager.apiFeatures.FlashlightApi
import com.lanvevan.garsazo.simulation.CircuitSimulation
import com.lanvevan.garsazo.simulation.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.simulation.components.implementation.outputs.FlashlightComponent
import com.lanvevan.garsazo.simulation.helpers.Signal

class FlashlightBehavior(private val component: FlashlightComponent) : IComponentBehavior {
    /**
     * The component's simulation must be a CircuitSimulation, or this cast throws
     * ClassCastException when the behaviour is constructed.
     */
    private val flashlightApi = (component.simulation as CircuitSimulation).hardwareApisManager.getApi(ApiTag.API_FLASHLIGHT) as FlashlightApi

    override fun isActive(): Boolean {
        if ((component.connectors[0]).signal == Signal.HIGH) {
            flashlightApi.setTorch(true)
        } else {
            flashlightApi.setTorch(false)
        }
        return true
    }

    override fun update() {
        flashlightApi.setTorch(false)
    }
}
