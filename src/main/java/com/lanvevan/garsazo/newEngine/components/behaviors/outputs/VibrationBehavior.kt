/*
 * Mirrors connector 0 onto the device vibrator, using the API fetched once from the circuit's
 * hardware API manager under VIBRATION_API.
 */
package com.lanvevan.garsazo.newEngine.components.behaviors.outputs

import com.lanvevan.garsazo.apiManager.apiFeatures.VibrationApi
import com.lanvevan.garsazo.newEngine.Circuit
import com.lanvevan.garsazo.newEngine.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.newEngine.components.implementation.outputs.VibrationComponent
import com.lanvevan.garsazo.newEngine.helpers.Signal

class VibrationBehavior(private val component: VibrationComponent) : IComponentBehavior {

    /**
     * Both casts run at construction, so construction throws if the circuit is not a Circuit or
     * the API is not a VibrationApi.
     */
    private val vibrationApi: VibrationApi =
        (component.circuit as Circuit).hardwareApisManager.getApi("VIBRATION_API") as VibrationApi

    override fun isActive(): Boolean {
        if (component.connectors[0].signal == Signal.HIGH) {
            vibrationApi.setVibrating(true)
        } else {
            vibrationApi.setVibrating(false)
        }
        // Returns true every call, so the vibration state is reapplied each time.
        return true
    }

    /**
     * Stops vibration whatever connector 0 holds.
     */
    override fun update() {
        vibrationApi.setVibrating(false)
    }
}
