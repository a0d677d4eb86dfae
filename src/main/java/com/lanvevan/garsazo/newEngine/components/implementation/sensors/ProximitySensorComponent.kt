/*
 * Defines a proximity sensor circuit component with a fixed label and a ProximitySensorBehavior
 * bound to itself. setParent adds a clock input on the left and two outputs on the right, far
 * first and then close, and passes the given parent to each.
 */
package com.lanvevan.garsazo.newEngine.components.implementation.sensors

import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.newEngine.ICircuit
import com.lanvevan.garsazo.newEngine.components.IComponentBase
import com.lanvevan.garsazo.newEngine.components.IComponentBaseImpl
import com.lanvevan.garsazo.newEngine.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.newEngine.components.behaviors.sensors.ProximitySensorBehavior
import com.lanvevan.garsazo.newEngine.connectors.ConnectorFactory

class ProximitySensorComponent(circuit: ICircuit) : IComponentBaseImpl(circuit) {
    private val componentName = "PROXIMITY_SENSOR"
    private var behavior: IComponentBehavior = ProximitySensorBehavior(this)


    /**
     * Each factory call receives the component passed in here rather than this object, so every
     * connector is built against the parent given at this call.
     */
    override fun setParent(component: IComponentBase) {

        connectors.add(ConnectorFactory.createInputConnector(context.getString(R.string.clock), "LEFT", component))

        connectors.add(ConnectorFactory.createOutputConnector(context.getString(R.string.cp_proximity_sensor_far), "RIGHT", component))
        connectors.add(ConnectorFactory.createOutputConnector(context.getString(R.string.cp_proximity_sensor_close), "RIGHT", component))
    }

    override fun getLabel(): String = componentName

    override fun getBehavior(): IComponentBehavior = behavior

}
