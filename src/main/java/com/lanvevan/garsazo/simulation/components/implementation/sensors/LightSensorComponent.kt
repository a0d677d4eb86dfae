/*
 * Models a light sensor as a simulation component with a clock input, a dark output and six
 * numbered level outputs. Its behaviour is a LightSensorBehavior built with this component.
 * Linking adds all seven connectors, all tied to the linked component, with the input on the left
 * edge and every output on the right.
 */
package com.lanvevan.garsazo.simulation.components.implementation.sensors

import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.simulation.ISimulation
import com.lanvevan.garsazo.simulation.components.IComponentBase
import com.lanvevan.garsazo.simulation.components.IComponentBaseImpl
import com.lanvevan.garsazo.simulation.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.simulation.components.behaviors.sensors.LightSensorBehavior
import com.lanvevan.garsazo.simulation.connectors.ConnectorFactory

class LightSensorComponent(circuit: ISimulation) : IComponentBaseImpl(circuit) {
    override val name: String = "LIGHT_SENSOR"

    override val behavior: IComponentBehavior = LightSensorBehavior(this)

    /**
     * Connectors are added in the order the calls run: clock input first, then the dark output,
     * then levels 1 to 6. Two linked components each get their own set of seven.
     */
    override fun addLinkedComponent(component: IComponentBase) {
        addConnector(
            ConnectorFactory.createInputConnector(
                context.getString(R.string.clock),
                "LEFT", component
            )
        )
        addConnector(
            ConnectorFactory.createOutputConnector(
                context.getString(R.string.cp_light_sensor_dark),
                "RIGHT", component
            )
        )
        // The six level outputs share one format resource and differ only by the number passed to
        // it. Here 1 is formatted into cp_light_sensor_level, and the following calls pass 2
        // through 6.
        addConnector(
            ConnectorFactory.createOutputConnector(
                context.getString(R.string.cp_light_sensor_level, 1),
                "RIGHT", component
            )
        )
        addConnector(
            ConnectorFactory.createOutputConnector(
                context.getString(R.string.cp_light_sensor_level, 2),
                "RIGHT", component
            )
        )
        addConnector(
            ConnectorFactory.createOutputConnector(
                context.getString(R.string.cp_light_sensor_level, 3),
                "RIGHT", component
            )
        )
        addConnector(
            ConnectorFactory.createOutputConnector(
                context.getString(R.string.cp_light_sensor_level, 4),
                "RIGHT", component
            )
        )
        addConnector(
            ConnectorFactory.createOutputConnector(
                context.getString(R.string.cp_light_sensor_level, 5),
                "RIGHT", component
            )
        )
        addConnector(
            ConnectorFactory.createOutputConnector(
                context.getString(R.string.cp_light_sensor_level, 6),
                "RIGHT", component
            )
        )
    }
}
