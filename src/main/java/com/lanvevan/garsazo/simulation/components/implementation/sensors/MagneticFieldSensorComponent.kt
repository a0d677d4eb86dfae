/*
 * Models a magnetic field sensor as a simulation component with a clock input and twelve numbered
 * level outputs. Its behaviour is a MagneticFieldSensorBehavior built with this component. When
 * the component is constructed, it also fetches the magnetic field sensor API from the hardware
 * API manager of the top-level simulation and keeps it in sensorApi. Linking another component
 * adds all thirteen connectors, tied to that component, with the clock on the left and the outputs
 * on the right.
 */
package com.lanvevan.garsazo.simulation.components.implementation.sensors

import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.apiManager.ApiTag
import com.lanvevan.garsazo.apiManager.apiFeatures.MagneticFieldSensorApi
import com.lanvevan.garsazo.simulation.CircuitSimulation
import com.lanvevan.garsazo.simulation.IntegratedCircuit
import com.lanvevan.garsazo.simulation.ISimulation
import com.lanvevan.garsazo.simulation.components.IComponentBase
import com.lanvevan.garsazo.simulation.components.IComponentBaseImpl
import com.lanvevan.garsazo.simulation.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.simulation.components.behaviors.sensors.MagneticFieldSensorBehavior
import com.lanvevan.garsazo.simulation.connectors.ConnectorFactory

class MagneticFieldSensorComponent(circuit: ISimulation) : IComponentBaseImpl(circuit) {
    override val name: String = "MAGNETIC_FIELD_SENSOR"
    override val behavior: IComponentBehavior = MagneticFieldSensorBehavior(this)
    /**
     * If the circuit is a CircuitSimulation, its manager is used directly. Otherwise the circuit
     * is cast to IntegratedCircuit, and the manager of its rootSimulation is used, so a sensor
     * nested in an integrated circuit reaches the same API. A circuit that is neither type throws
     * ClassCastException during construction. The hard cast on getApi's result also throws if the
     * value is not a MagneticFieldSensorApi.
     */
    val sensorApi =
        (circuit as? CircuitSimulation ?: (circuit as IntegratedCircuit).rootSimulation).hardwareApisManager.getApi(ApiTag.API_MAGNETIC_FIELD_SENSOR) as MagneticFieldSensorApi

    override fun addLinkedComponent(component: IComponentBase) {
        addConnector(
            ConnectorFactory.createInputConnector(
                context.getString(R.string.clock),
                "LEFT", component
            )
        )
        // The level labels use the cp_light_sensor_level format resource with the numbers 1
        // through 12, one call per output. For example, the last call passes 12. They are added in
        // ascending order after the clock input.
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
        addConnector(
            ConnectorFactory.createOutputConnector(
                context.getString(R.string.cp_light_sensor_level, 7),
                "RIGHT", component
            )
        )
        addConnector(
            ConnectorFactory.createOutputConnector(
                context.getString(R.string.cp_light_sensor_level, 8),
                "RIGHT", component
            )
        )
        addConnector(
            ConnectorFactory.createOutputConnector(
                context.getString(R.string.cp_light_sensor_level, 9),
                "RIGHT", component
            )
        )
        addConnector(
            ConnectorFactory.createOutputConnector(
                context.getString(R.string.cp_light_sensor_level, 10),
                "RIGHT", component
            )
        )
        addConnector(
            ConnectorFactory.createOutputConnector(
                context.getString(R.string.cp_light_sensor_level, 11),
                "RIGHT", component
            )
        )
        addConnector(
            ConnectorFactory.createOutputConnector(
                context.getString(R.string.cp_light_sensor_level, 12),
                "RIGHT", component
            )
        )
    }
}
