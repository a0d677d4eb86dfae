/*
 * Drives the device notification LED from connectors 1 to 3 as red, green and blue bits, but only
 * while connector 0 is connected. The last color sent is remembered, so the API is called only
 * when the color differs, and update turns the LED off.
 */
package com.lanvevan.garsazo.newEngine.components.behaviors.outputs

import android.graphics.Color
import com.lanvevan.garsazo.apiManager.apiFeatures.NotificationLedApi
import com.lanvevan.garsazo.newEngine.Circuit
import com.lanvevan.garsazo.newEngine.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.newEngine.components.implementation.sensors.NotificationLedComponent
import com.lanvevan.garsazo.newEngine.helpers.Signal

class NotificationLedBehavior(private val component: NotificationLedComponent) :
    IComponentBehavior {

    private val notificationLedApi: NotificationLedApi =
        (component.circuit as Circuit).hardwareApisManager.getApi("NOTIFICATION_LED_API") as NotificationLedApi

    /**
     * Null until the first color is sent, which forces that first send.
     */
    private var lastColor: Int? = null

    override fun isActive(): Boolean {
        if (component.connectors[0].isConnected()) {
            // Each HIGH channel becomes full 255. For example, connectors 1 and 3 HIGH give
            // Color.rgb(255, 0, 255).
            val currentColor = Color.rgb(
                if (component.connectors[1].signal == Signal.HIGH) 255 else 0,
                if (component.connectors[2].signal == Signal.HIGH) 255 else 0,
                if (component.connectors[3].signal == Signal.HIGH) 255 else 0
            )
            if (lastColor == null || currentColor != lastColor) {
                notificationLedApi.setColor(currentColor)
                lastColor = currentColor
                return true
            }
        }
        // While connector 0 is unconnected, nothing is sent and lastColor is kept.
        return false
    }

    override fun update() {
        notificationLedApi.turnOff()
    }
}
