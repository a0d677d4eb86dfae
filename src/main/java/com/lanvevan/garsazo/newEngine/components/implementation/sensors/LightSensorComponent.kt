/*
 * Defines a light sensor circuit component that pairs a fixed label with a LightSensorBehavior
 * bound to itself. When setParent is called, it adds a clock input on the left and seven outputs
 * on the right: first a dark output, then six numbered level outputs. The parent passed in goes to
 * every factory call. The behavior is created during construction, before setParent adds any of
 * these connectors.
 */
package com.lanvevan.garsazo.newEngine.components.implementation.sensors

import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.newEngine.ICircuit
import com.lanvevan.garsazo.newEngine.components.IComponentBase
import com.lanvevan.garsazo.newEngine.components.IComponentBaseImpl
import com.lanvevan.garsazo.newEngine.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.newEngine.components.behaviors.sensors.LightSensorBehavior
import com.lanvevan.garsazo.newEngine.connectors.ConnectorFactory

class LightSensorComponent(circuit: ICircuit) : IComponentBaseImpl(circuit) {
    private val componentName = "LIGHT_SENSOR"
    private var behavior: IComponentBehavior = LightSensorBehavior(this)


    override fun setParent(component: IComponentBase) {

        connectors.add(ConnectorFactory.createInputConnector(context.getString(R.string.clock), "LEFT", component))

        connectors.add(ConnectorFactory.createOutputConnector(context.getString(R.string.cp_light_sensor_dark), "RIGHT", component))
        // The level resource is a format string. getString fills its argument with the numbers 1
        // to 6, so the six level outputs differ only by that number, for example "level" with 1
        // for the first and 6 for the last.
        connectors.add(ConnectorFactory.createOutputConnector(context.getString(R.string.cp_light_sensor_level, 1), "RIGHT", component))
        connectors.add(ConnectorFactory.createOutputConnector(context.getString(R.string.cp_light_sensor_level, 2), "RIGHT", component))
        connectors.add(ConnectorFactory.createOutputConnector(context.getString(R.string.cp_light_sensor_level, 3), "RIGHT", component))
        connectors.add(ConnectorFactory.createOutputConnector(context.getString(R.string.cp_light_sensor_level, 4), "RIGHT", component))
        connectors.add(ConnectorFactory.createOutputConnector(context.getString(R.string.cp_light_sensor_level, 5), "RIGHT", component))
        connectors.add(ConnectorFactory.createOutputConnector(context.getString(R.string.cp_light_sensor_level, 6), "RIGHT", component))
    }

    override fun getLabel(): String = componentName

    override fun getBehavior(): IComponentBehavior = behavior

}
