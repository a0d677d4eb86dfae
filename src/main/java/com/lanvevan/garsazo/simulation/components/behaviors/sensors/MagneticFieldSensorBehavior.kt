package com.lanvevan.garsazo.simulation.components.behaviors.sensors

import com.lanvevan.garsazo.simulation.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.simulation.components.implementation.sensors.MagneticFieldSensorComponent
import com.lanvevan.garsazo.simulation.connectors.outputConnector.OutputConnector
import com.lanvevan.garsazo.simulation.helpers.Signal

/**
 * MagneticFieldSensorBehavior is a Kotlin class that defines the behavior of a magnetic field sensor in a digital logic
 * circuit simulation.
 *
 * It implements the IComponentBehavior interface; its isActive() method drives the output connector that matches
 * the current sensor level.
 */
class MagneticFieldSensorBehavior(private val component: MagneticFieldSensorComponent) : IComponentBehavior {
    /**
     * Starts at -1 so the first connected call writes outputs for any level that indexes an
     * output, since level n maps to connectors[n + 1].
     */
    private var lastLevel = -1

    /**
     * Updates the output connectors when the sensor level has changed.
     *
     * @return True if the output connectors were updated, false otherwise.
     */
    override fun isActive(): Boolean {
        // While unconnected, lastLevel is not updated. Reconnecting at the same level therefore
        // reports no change.
        if (component.connectors[0].isRisingEdge) {
            if (lastLevel == component.sensorApi.getFieldLevel()) {
                return false // No update needed if lastLevel is the same as the current level.
            }

            // Reset all output connectors' signals to LOW.
            component.connectors.filterIsInstance<OutputConnector>().forEach { it.signal = Signal.LOW }

            // Index 0 is the connector checked above, so level 0 drives connectors[1]. A level of
            // connectors.size - 1 or more throws.
            lastLevel = component.sensorApi.getFieldLevel()

            // Set the signal of the output connector corresponding to the last level to HIGH.
            component.connectors[lastLevel + 1].signal = Signal.HIGH

            return true // The output connectors have been updated.
        }
        return false // The first connector is not connected, nothing to update.
    }
}
