/*
 * Models a charger-plugged sensor as a simulation component with one clock input and one output
 * for the plugged state. Its behaviour object is built with the component itself, and linking
 * another component wires both connectors to it.
 */
package com.lanvevan.garsazo.simulation.components.implementation.sensors

import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.simulation.ISimulation
import com.lanvevan.garsazo.simulation.components.IComponentBase
import com.lanvevan.garsazo.simulation.components.IComponentBaseImpl
import com.lanvevan.garsazo.simulation.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.simulation.components.behaviors.sensors.ChargerPluggedSensorBehavior
import com.lanvevan.garsazo.simulation.connectors.ConnectorFactory

class ChargerPluggedSensorComponent(circuit: ISimulation) : IComponentBaseImpl(circuit) {
    override val name: String = "CHARGER_PLUGGED_SENSOR"

    override val behavior: IComponentBehavior = ChargerPluggedSensorBehavior(this)

    /**
     * Each call adds two connectors tied to the given component, in this order: the clock input on
     * the left edge, then the plugged output on the right edge. Labels come from string resources
     * through the component's context.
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
                context.getString(R.string.cp_charger_plugged_sensor_plugged),
                "RIGHT", component
            )
        )
    }
}
