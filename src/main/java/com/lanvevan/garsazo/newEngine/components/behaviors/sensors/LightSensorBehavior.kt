/*
 * Turns the light sensor's level into a one-hot set of output connectors: on each change, every
 * output goes LOW and only the one for the current level goes HIGH. isActive polls the API, does
 * nothing while connector 0 is unconnected, and returns true only when it rewrote the outputs.
 */
package com.lanvevan.garsazo.newEngine.components.behaviors.sensors

import com.lanvevan.garsazo.apiManager.apiFeatures.LightSensorApi
import com.lanvevan.garsazo.newEngine.Circuit
import com.lanvevan.garsazo.newEngine.IntegratedCircuit
import com.lanvevan.garsazo.newEngine.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.newEngine.components.implementation.sensors.LightSensorComponent
import com.lanvevan.garsazo.newEngine.connectors.outputConnector.OutputConnector
import com.lanvevan.garsazo.newEngine.helpers.Signal

class LightSensorBehavior(
    private val component: LightSensorComponent
) : IComponentBehavior {

    private val circuit =
        (this.component.circuit as? Circuit) ?: (this.component.circuit as IntegratedCircuit).getCircuit()
    private val lightSensorApi = circuit.hardwareApisManager.getApi("LIGHT_SENSOR_API") as LightSensorApi
    /**
     * Starts at -1 so the first connected poll rewrites the outputs unless the API itself returns
     * -1.
     */
    private var lastLevel: Int = -1

    override fun isActive(): Boolean {
        if(component.connectors[0].isConnected) {
            if (lastLevel != lightSensorApi.getLightLevel()) {
                component.connectors.filterIsInstance<OutputConnector>()
                    .forEach {
                        it.signal = Signal.LOW
                    }
                lastLevel = lightSensorApi.getLightLevel()
                // Connector 0 is the input, the output for each level follows it
                component.connectors[lastLevel + 1].signal = Signal.HIGH
                return true
            }
        }
        return false
    }
}
