/*
 * Mirrors connector 0 onto the device vibrator. A HIGH signal starts vibration and any other
 * signal stops it, and this is sent again on every evaluation; update always stops it.
 */
package com.lanvevan.garsazo.simulation.components.behaviors.outputs

import com.lanvevan.garsazo.apiManager.ApiTag
import com.lanvevan.garsazo.apiManager.apiFeatures.VibrationApi
import com.lanvevan.garsazo.simulation.CircuitSimulation
import com.lanvevan.garsazo.simulation.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.simulation.components.implementation.outputs.VibrationComponent
import com.lanvevan.garsazo.simulation.helpers.Signal

class VibrationBehavior(private val component: VibrationComponent) : IComponentBehavior {
    /**
     * This cast throws ClassCastException at construction when the simulation is not a
     * CircuitSimulation.
     */
    private val vibrationApi =
        (component.simulation as CircuitSimulation).hardwareApisManager.getApi(ApiTag.API_VIBRATION) as VibrationApi

    override fun isActive(): Boolean {
        if ((component.connectors[0]).signal == Signal.HIGH) {
            vibrationApi.setVibration(true)
        } else {
            vibrationApi.setVibration(false)
        }
        return true
    }

    override fun update() {
        vibrationApi.setVibration(false)
    }
}
