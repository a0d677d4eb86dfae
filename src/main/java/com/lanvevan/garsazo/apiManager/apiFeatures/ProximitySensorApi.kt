/*
 * Reports whether an object is near the proximity sensor, updated on each event between
 * construction and stop; isNear reads the last stored value and is false before any event.
 */
package com.lanvevan.garsazo.apiManager.apiFeatures

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

class ProximitySensorApi(private val context: Context): IHardwareApi, SensorEventListener {

    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY)

    private var near = false

    init {
        sensorManager.registerListener(this, proximitySensor, SensorManager.SENSOR_DELAY_FASTEST)
    }

    override fun stop() {
       try {
            sensorManager.unregisterListener(this)
       } catch (e: Exception) {
            // Nothing to do here
       }
    }

    fun isNear(): Boolean = this.near

    override fun onAccuracyChanged(p0: Sensor?, p1: Int) {}

    override fun onSensorChanged(event: SensorEvent) {
        // Only a reading of zero or less counts as near; any positive distance, even a small one,
        // reads as far.
        this.near = (event.values[0] <= 0)
    }
}
