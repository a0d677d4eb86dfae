/*
 * Maps magnetic field strength onto a one-hot set of outputs, reading through the component's own
 * api rather than a circuit's API manager. While connector 0 is connected, a changed strength
 * drops every output LOW and raises the single output for that strength; isActive returns true
 * only then.
 */
package com.lanvevan.garsazo.newEngine.components.behaviors.sensors

import com.lanvevan.garsazo.newEngine.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.newEngine.components.implementation.sensors.MagneticFieldSensorComponent
import com.lanvevan.garsazo.newEngine.connectors.outputConnector.OutputConnector
import com.lanvevan.garsazo.newEngine.helpers.Signal

class MagneticFieldSensorBehavior(
    private val component: MagneticFieldSensorComponent
) : IComponentBehavior {

    /**
     * -1 makes the first connected poll write outputs unless the api itself reports -1.
     */
    private var lastField: Int = -1

    override fun isActive(): Boolean {
        if(component.connectors[0].isConnected) {
            if (lastField != component.api.getFieldStrength()) {
                component.connectors.filterIsInstance<OutputConnector>()
                    .forEach {
                        it.signal = Signal.LOW
                    }
                lastField = component.api.getFieldStrength()
                // Connector 0 is the input, the output for each level follows it
                component.connectors[lastField + 1].signal = Signal.HIGH
                return true
            }
        }
        return false
    }
}
