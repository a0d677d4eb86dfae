/*
 * On each rising edge of connector 0, this reads the light level and drives exactly one output
 * connector HIGH, the one that matches the level. lastLevel stores the level last shown, so an
 * unchanged reading makes isActive return false and leaves the outputs as they are.
 */
package com.lanvevan.garsazo.simulation.components.behaviors.sensors

import com.lanvevan.garsazo.apiManager.ApiTag
import com.lanvevan.garsazo.apiManager.apiFeatures.LightSensorApi
import com.lanvevan.garsazo.simulation.CircuitSimulation
import com.lanvevan.garsazo.simulation.IntegratedCircuit
import com.lanvevan.garsazo.simulation.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.simulation.components.implementation.sensors.LightSensorComponent
import com.lanvevan.garsazo.simulation.connectors.outputConnector.OutputConnector
import com.lanvevan.garsazo.simulation.helpers.Signal

class LightSensorBehavior(private val component: LightSensorComponent) : IComponentBehavior {
    private val simulation =
        (component.simulation as? CircuitSimulation ?: (component.simulation as IntegratedCircuit).rootSimulation)
    private val lightSensorApi: LightSensorApi =
        simulation.hardwareApisManager.getApi(ApiTag.API_LIGHT_SENSOR) as LightSensorApi
    /**
     * Starting at -1 makes a first reading of 0 or more count as a change.
     */
    private var lastLevel = -1

    override fun isActive(): Boolean {
        if (component.connectors[0].isRisingEdge) {
            if (lastLevel == lightSensorApi.getLightLevel()) {
                return false
            }
            // Every output goes LOW first, so the connector of the previous level does not stay
            // HIGH.
            component.connectors.filterIsInstance<OutputConnector>().forEach { it.signal = Signal.LOW }
            lastLevel = lightSensorApi.getLightLevel()
            // Connector 0 is the clock input, so level n maps to connector n+1. For example, level
            // 2 drives connectors[3] HIGH.
            component.connectors[lastLevel + 1].signal = Signal.HIGH
            return true
        }
        return false
    }
}
