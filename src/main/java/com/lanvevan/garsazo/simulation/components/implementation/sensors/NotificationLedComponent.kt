/*
 * Models a notification LED as an output-side simulation component. It has a clock input on the
 * top edge and three colour inputs, red, green and blue, on the left edge, and no outputs. Its
 * behaviour is a NotificationLedBehavior built with this component, and linking adds all four
 * inputs, tied to the linked component.
 */
package com.lanvevan.garsazo.simulation.components.implementation.sensors

import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.simulation.ISimulation
import com.lanvevan.garsazo.simulation.components.IComponentBase
import com.lanvevan.garsazo.simulation.components.IComponentBaseImpl
import com.lanvevan.garsazo.simulation.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.simulation.components.behaviors.outputs.NotificationLedBehavior
import com.lanvevan.garsazo.simulation.connectors.ConnectorFactory

class NotificationLedComponent(circuit: ISimulation) : IComponentBaseImpl(circuit) {
    override val name: String = "NOTIFICATION_LED"

    override val behavior: IComponentBehavior = NotificationLedBehavior(this)

    override fun addLinkedComponent(component: IComponentBase) {
        addConnector(
            ConnectorFactory.createInputConnector(
                context.getString(R.string.clock),
                "TOP", component
            )
        )
        // Each colour input passes false as a fourth argument to createInputConnector. The clock
        // input call above omits that argument. Red, green and blue are added in that order.
        addConnector(
            ConnectorFactory.createInputConnector(
                context.getString(R.string.cp_name_notification_led_red),
                "LEFT", component, false
            )
        )

        addConnector(
            ConnectorFactory.createInputConnector(
                context.getString(R.string.cp_name_notification_led_green),
                "LEFT", component, false
            )
        )

        addConnector(
            ConnectorFactory.createInputConnector(
                context.getString(R.string.cp_name_notification_led_blue),
                "LEFT", component, false
            )
        )
    }
}
