/*
 * Drives a pair of outputs from the proximity sensor: connector 2 carries HIGH when something is
 * detected and LOW otherwise, and connector 1 carries that value's not(). Polling happens only
 * while connector 0 is connected, and isActive returns true only when the reading differs from the
 * last one.
 */
package com.lanvevan.garsazo.newEngine.components.behaviors.sensors

import com.lanvevan.garsazo.apiManager.apiFeatures.ProximitySensorApi
import com.lanvevan.garsazo.newEngine.Circuit
import com.lanvevan.garsazo.newEngine.IntegratedCircuit
import com.lanvevan.garsazo.newEngine.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.newEngine.components.implementation.sensors.ProximitySensorComponent
import com.lanvevan.garsazo.newEngine.helpers.Signal

class ProximitySensorBehavior(
    private val component: ProximitySensorComponent
) : IComponentBehavior {

    private val circuit =
        (this.component.circuit as? Circuit) ?: (this.component.circuit as IntegratedCircuit).getCircuit()
    private val proximitySensorApi =
        circuit.hardwareApisManager.getApi("PROXIMITY_SENSOR_API") as ProximitySensorApi
    /**
     * Z never equals a HIGH or LOW reading, so the first connected poll always writes both
     * outputs.
     */
    private var lastSignal: Signal = Signal.Z

    override fun isActive(): Boolean {
        if(component.connectors[0].isConnected) {
            val readSignal = if(proximitySensorApi.isDetected()) Signal.HIGH else Signal.LOW
            if (lastSignal != readSignal) {
                lastSignal = readSignal
                component.connectors[1].signal = readSignal.not()
                component.connectors[2].signal = readSignal
                return true
            }
        }
        return false
    }
}
