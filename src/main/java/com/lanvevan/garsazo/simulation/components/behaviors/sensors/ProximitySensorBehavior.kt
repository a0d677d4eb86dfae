package com.lanvevan.garsazo.simulation.components.behaviors.sensors

import com.lanvevan.garsazo.apiManager.ApiTag
import com.lanvevan.garsazo.apiManager.apiFeatures.ProximitySensorApi
import com.lanvevan.garsazo.simulation.CircuitSimulation
import com.lanvevan.garsazo.simulation.IntegratedCircuit
import com.lanvevan.garsazo.simulation.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.simulation.components.implementation.sensors.ProximitySensorComponent
import com.lanvevan.garsazo.simulation.helpers.Signal

/**
 * ProximitySensorBehavior is a Kotlin class that defines the behavior of a proximity sensor in a digital logic
 * circuit simulation.
 *
 * It implements the IComponentBehavior interface; its isActive() method drives the output connectors from the
 * proximity sensor state.
 */
class ProximitySensorBehavior(private val component: ProximitySensorComponent) : IComponentBehavior {
    private val simulation =
        (component.simulation as? CircuitSimulation ?: (component.simulation as IntegratedCircuit).rootSimulation)
    private val proximitySensorApi: ProximitySensorApi =
        simulation.hardwareApisManager.getApi(ApiTag.API_PROXIMITY_SENSOR) as ProximitySensorApi
    /**
     * Z is never produced by the read below, so the first connected call always writes both
     * outputs.
     */
    private var lastSignal = Signal.Z

    /**
     * Updates the output connectors when the proximity sensor state has changed.
     *
     * @return True if the output connectors were updated, false otherwise.
     */
    override fun isActive(): Boolean {
        // Change is detected against lastSignal, not the outputs. A signal written to an output
        // elsewhere stays until the sensor value changes.
        if (component.connectors[0].isRisingEdge) {
            val signal = if (proximitySensorApi.isNear()) Signal.HIGH else Signal.LOW
            if (lastSignal != signal) {
                lastSignal = signal
                // Outputs are complementary. A true reading gives connectors[1] = HIGH.not() and
                // connectors[2] = HIGH.
                component.connectors[1].signal = signal.not()
                component.connectors[2].signal = signal
                return true // The output connectors have been updated.
            }
        }
        return false // Nothing has changed or the first connector is not connected.
    }
}
