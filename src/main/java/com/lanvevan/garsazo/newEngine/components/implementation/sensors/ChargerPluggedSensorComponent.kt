/*
 * Defines a circuit component for the charger-plugged state. It has a fixed label and owns a
 * ChargerPluggedSensorBehavior created with itself. When setParent is called, it adds one clock
 * input on the left and one output on the right, and passes the given parent component to both
 * factory calls.
 */
package com.lanvevan.garsazo.newEngine.components.implementation.sensors

import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.newEngine.ICircuit
import com.lanvevan.garsazo.newEngine.components.IComponentBase
import com.lanvevan.garsazo.newEngine.components.IComponentBaseImpl
import com.lanvevan.garsazo.newEngine.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.newEngine.components.behaviors.sensors.ChargerPluggedSensorBehavior
import com.lanvevan.garsazo.newEngine.connectors.ConnectorFactory

class ChargerPluggedSensorComponent(circuit: ICircuit) : IComponentBaseImpl(circuit) {
    private val componentName = "CHARGER_PLUGGED_SENSOR"
    private var behavior: IComponentBehavior = ChargerPluggedSensorBehavior(this)


    /**
     * Connector names come from string resources looked up through the context. Each call adds
     * connectors without checking what is already there.
     */
    override fun setParent(component: IComponentBase) {

        connectors.add(ConnectorFactory.createInputConnector(context.getString(R.string.clock), "LEFT", component))

        connectors.add(ConnectorFactory.createOutputConnector(context.getString(R.string.cp_charger_plugged_sensor_plugged), "RIGHT", component))
    }

    override fun getLabel(): String = componentName

    override fun getBehavior(): IComponentBehavior = behavior

}
