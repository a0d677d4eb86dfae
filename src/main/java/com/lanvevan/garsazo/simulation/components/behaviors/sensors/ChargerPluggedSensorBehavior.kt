/*
 * Reads the device's charging state and puts it on connector 1 each time connector 0 sees a rising
 * edge. The battery API is looked up once, at construction, through the root simulation. isActive
 * returns true only when the output signal really changed.
 */
package com.lanvevan.garsazo.simulation.components.behaviors.sensors

import com.lanvevan.garsazo.apiManager.ApiTag
import com.lanvevan.garsazo.apiManager.apiFeatures.BatteryInfoApi
import com.lanvevan.garsazo.simulation.CircuitSimulation
import com.lanvevan.garsazo.simulation.IntegratedCircuit
import com.lanvevan.garsazo.simulation.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.simulation.components.implementation.sensors.ChargerPluggedSensorComponent
import com.lanvevan.garsazo.simulation.helpers.Signal

class ChargerPluggedSensorBehavior(private val component: ChargerPluggedSensorComponent) : IComponentBehavior {
    /**
     * A component inside an IntegratedCircuit reaches the hardware APIs through rootSimulation;
     * any other simulation type makes this cast throw.
     */
    private val simulation =
        (component.simulation as? CircuitSimulation ?: (component.simulation as IntegratedCircuit).rootSimulation)
    private val batteryInfoApi: BatteryInfoApi =
        simulation.hardwareApisManager.getApi(ApiTag.API_BATTERY_INFO) as BatteryInfoApi

    override fun isActive(): Boolean {
        if (component.connectors[0].isRisingEdge) {
            val signal = if (batteryInfoApi.isCharging()) Signal.HIGH else Signal.LOW
            // Writing only on a change means a steady charging state reports false on later edges.
            if (signal != component.connectors[1].signal) {
                component.connectors[1].signal = signal
                return true
            }
        }
        return false
    }
}
