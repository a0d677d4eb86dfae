/*
 * Defines a magnetic field sensor circuit component. It has a fixed label, a
 * MagneticFieldSensorBehavior bound to itself, and a MagneticFieldSensorApi taken from the
 * circuit's hardware API manager while the object is built. setParent adds a clock input on the
 * left and twelve numbered outputs on the right, and passes the parent to each factory call.
 * Property initializers run top to bottom, so the behavior is constructed before api is assigned.
 */
package com.lanvevan.garsazo.newEngine.components.implementation.sensors

import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.apiManager.apiFeatures.MagneticFieldSensorApi
import com.lanvevan.garsazo.newEngine.Circuit
import com.lanvevan.garsazo.newEngine.ICircuit
import com.lanvevan.garsazo.newEngine.components.IComponentBase
import com.lanvevan.garsazo.newEngine.components.IComponentBaseImpl
import com.lanvevan.garsazo.newEngine.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.newEngine.components.behaviors.sensors.MagneticFieldSensorBehavior
import com.lanvevan.garsazo.newEngine.connectors.ConnectorFactory

class MagneticFieldSensorComponent(circuit: ICircuit) : IComponentBaseImpl(circuit) {
    private val componentName = "MAGNETIC_FIELD_SENSOR"
    private var behavior: IComponentBehavior = MagneticFieldSensorBehavior(this)


    override fun setParent(component: IComponentBase) {

        connectors.add(ConnectorFactory.createInputConnector(context.getString(R.string.clock), "LEFT", component))

        // Each output name is the light sensor's level format string filled with a number from 1
        // to 12, so the names differ only by that number.
        connectors.add(ConnectorFactory.createOutputConnector(context.getString(R.string.cp_light_sensor_level, 1), "RIGHT", component))
        connectors.add(ConnectorFactory.createOutputConnector(context.getString(R.string.cp_light_sensor_level, 2), "RIGHT", component))
        connectors.add(ConnectorFactory.createOutputConnector(context.getString(R.string.cp_light_sensor_level, 3), "RIGHT", component))
        connectors.add(ConnectorFactory.createOutputConnector(context.getString(R.string.cp_light_sensor_level, 4), "RIGHT", component))
        connectors.add(ConnectorFactory.createOutputConnector(context.getString(R.string.cp_light_sensor_level, 5), "RIGHT", component))
        connectors.add(ConnectorFactory.createOutputConnector(context.getString(R.string.cp_light_sensor_level, 6), "RIGHT", component))
        connectors.add(ConnectorFactory.createOutputConnector(context.getString(R.string.cp_light_sensor_level, 7), "RIGHT", component))
        connectors.add(ConnectorFactory.createOutputConnector(context.getString(R.string.cp_light_sensor_level, 8), "RIGHT", component))
        connectors.add(ConnectorFactory.createOutputConnector(context.getString(R.string.cp_light_sensor_level, 9), "RIGHT", component))
        connectors.add(ConnectorFactory.createOutputConnector(context.getString(R.string.cp_light_sensor_level, 10), "RIGHT", component))
        connectors.add(ConnectorFactory.createOutputConnector(context.getString(R.string.cp_light_sensor_level, 11), "RIGHT", component))
        connectors.add(ConnectorFactory.createOutputConnector(context.getString(R.string.cp_light_sensor_level, 12), "RIGHT", component))

    }

    override fun getLabel(): String = componentName

    override fun getBehavior(): IComponentBehavior = behavior

    /**
     * The circuit passed to the constructor must be a concrete Circuit, and loadApi must return a
     * MagneticFieldSensorApi for this key. If either cast fails, the constructor throws and no
     * component is created.
     */
    val api = (circuit as Circuit).hardwareApisManager.loadApi("MAGNETIC_FIELD_SENSOR_API") as MagneticFieldSensorApi

}
