/*
 * Defines a notification LED circuit component that owns a NotificationLedBehavior bound to itself
 * and a fixed label. Unlike the sensor components, setParent adds only inputs: a clock on the top
 * edge and red, green and blue inputs on the left. The parent is passed to each factory call.
 */
package com.lanvevan.garsazo.newEngine.components.implementation.sensors

import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.newEngine.ICircuit
import com.lanvevan.garsazo.newEngine.components.IComponentBase
import com.lanvevan.garsazo.newEngine.components.IComponentBaseImpl
import com.lanvevan.garsazo.newEngine.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.newEngine.components.behaviors.outputs.NotificationLedBehavior
import com.lanvevan.garsazo.newEngine.connectors.ConnectorFactory

class NotificationLedComponent(circuit: ICircuit) : IComponentBaseImpl(circuit) {
    private val componentName = "NOTIFICATION_LED"
    private var behavior: IComponentBehavior = NotificationLedBehavior(this)


    override fun setParent(component: IComponentBase) {

        connectors.add(ConnectorFactory.createInputConnector(context.getString(R.string.clock), "TOP", component))

        // The three colour inputs pass an extra false argument to the factory, which the clock
        // input call leaves out.
        connectors.add(ConnectorFactory.createInputConnector(context.getString(R.string.cp_name_notification_led_red), "LEFT", component, false))
        connectors.add(ConnectorFactory.createInputConnector(context.getString(R.string.cp_name_notification_led_green), "LEFT", component, false))
        connectors.add(ConnectorFactory.createInputConnector(context.getString(R.string.cp_name_notification_led_blue), "LEFT", component, false))

    }

    override fun getLabel(): String = componentName

    override fun getBehavior(): IComponentBehavior = behavior

}
