/*
 * Models a proximity sensor as a simulation component with a clock input and two outputs, one for
 * far and one for close. Its behaviour is a ProximitySensorBehavior built with this component.
 * Linking another component adds all three connectors, tied to that component.
 */
package com.lanvevan.garsazo.simulation.components.implementation.sensors

import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.simulation.ISimulation
import com.lanvevan.garsazo.simulation.components.IComponentBase
import com.lanvevan.garsazo.simulation.components.IComponentBaseImpl
import com.lanvevan.garsazo.simulation.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.simulation.components.behaviors.sensors.ProximitySensorBehavior
import com.lanvevan.garsazo.simulation.connectors.ConnectorFactory

class ProximitySensorComponent(circuit: ISimulation) : IComponentBaseImpl(circuit) {
    override val name: String = "PROXIMITY_SENSOR"

    override val behavior: IComponentBehavior = ProximitySensorBehavior(this)

    override fun addLinkedComponent(component: IComponentBase) {
        addConnector(
            ConnectorFactory.createInputConnector(
                context.getString(R.string.clock),
                "LEFT", component
            )
        )
        // The far output is added before the close output, and both sit on the right edge,
        // opposite the clock input on the left.
        addConnector(
            ConnectorFactory.createOutputConnector(
                context.getString(R.string.cp_proximity_sensor_far),
                "RIGHT", component
            )
        )
        addConnector(
            ConnectorFactory.createOutputConnector(
                context.getString(R.string.cp_proximity_sensor_close),
                "RIGHT", component
            )
        )
    }
}
