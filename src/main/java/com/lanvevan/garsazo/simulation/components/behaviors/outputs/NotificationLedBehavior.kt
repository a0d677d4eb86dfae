/*
 * Sets the notification LED colour on a rising edge at connector 0. The colour is built from three
 * on/off channel inputs, a cached last colour suppresses repeats, and update stops the LED.
 */
package com.lanvevan.garsazo.simulation.components.behaviors.outputs

import android.graphics.Color
import com.lanvevan.garsazo.apiManager.ApiTag
import com.lanvevan.garsazo.apiManager.apiFeatures.NotificationLedApi
import com.lanvevan.garsazo.simulation.CircuitSimulation
import com.lanvevan.garsazo.simulation.IntegratedCircuit
import com.lanvevan.garsazo.simulation.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.simulation.components.implementation.sensors.NotificationLedComponent
import com.lanvevan.garsazo.simulation.helpers.Signal

class NotificationLedBehavior(private val component: NotificationLedComponent) : IComponentBehavior {
    /**
     * Inside an IntegratedCircuit, the hardware APIs come from the root simulation instead of the
     * component's own simulation.
     */
    private val notificationLedApi = (component.simulation as? CircuitSimulation ?: (component.simulation as IntegratedCircuit).rootSimulation).hardwareApisManager.getApi(ApiTag.API_NOTIFICATION_LED) as NotificationLedApi
    private var lastColor: Int? = null

    override fun isActive(): Boolean {
        if (component.connectors[0].isRisingEdge) {
            // Each channel is either 255 or 0, so only eight colours occur. For example,
            // connectors 1 and 3 HIGH give rgb(255, 0, 255).
            val red = if (component.connectors[1].signal == Signal.HIGH) 255 else 0
            val green = if (component.connectors[2].signal == Signal.HIGH) 255 else 0
            val blue = if (component.connectors[3].signal == Signal.HIGH) 255 else 0
            val color = Color.rgb(red, green, blue)
            // A rising edge that produces the same colour as last time makes no API call and
            // returns false.
            if (lastColor == null || color != lastColor) {
                notificationLedApi.setLedColor(color)
                lastColor = color
                return true
            }
        }
        return false
    }

    override fun update() {
        notificationLedApi.stop()
    }
}
