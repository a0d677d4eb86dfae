/*
 * Polls the battery API and mirrors whether a charger is plugged in onto connector 1 as HIGH or
 * LOW. Nothing is read while connector 0 is unconnected, and isActive reports true only on a call
 * that changed connector 1.
 */
package com.lanvevan.garsazo.newEngine.components.behaviors.sensors

import com.lanvevan.garsazo.apiManager.apiFeatures.BatteryInfoApi
import com.lanvevan.garsazo.newEngine.Circuit
import com.lanvevan.garsazo.newEngine.IntegratedCircuit
import com.lanvevan.garsazo.newEngine.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.newEngine.components.implementation.sensors.ChargerPluggedSensorComponent
import com.lanvevan.garsazo.newEngine.helpers.Signal

class ChargerPluggedSensorBehavior(
    private val component: ChargerPluggedSensorComponent
): IComponentBehavior {

    /**
     * The component's circuit must be a Circuit or an IntegratedCircuit; any other type makes the
     * second cast throw when the behavior is built.
     */
    private val circuit = (this.component.circuit as? Circuit) ?: (this.component.circuit as IntegratedCircuit).getCircuit()
    private val batteryInfoApi = circuit.hardwareApisManager.getApi("BATTERY_INFO_API") as BatteryInfoApi

    override fun isActive(): Boolean {
        if(component.connectors[0].isConnected){
            val newSignal = if(batteryInfoApi.isChargerPlugged()) Signal.HIGH else Signal.LOW
            if(newSignal != component.connectors[1].signal){
                component.connectors[1].signal = newSignal
                return true
            }
        }
        return false
    }
}
