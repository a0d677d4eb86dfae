/*
 * Turns ambient light readings into a coarse level from 0 to 6, updated on every sensor event from
 * construction until stop; getLightLevel returns the last stored level, which is 0 before any
 * event.
 */
package com.lanvevan.garsazo.apiManager.apiFeatures

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

class LightSensorApi(private val context: Context): IHardwareApi, SensorEventListener {

    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT)

    private var lightLevel  = 0


    init {
        sensorManager.registerListener(this, lightSensor, SensorManager.SENSOR_DELAY_FASTEST)
    }


    override fun stop() {
        try {
            sensorManager.unregisterListener(this)
        } catch (e: Exception) {
            // Nothing to do here
        }
    }


    fun getLightLevel(): Int = lightLevel


    override fun onAccuracyChanged(p0: Sensor?, p1: Int) {}

    override fun onSensorChanged(event: SensorEvent) {

        // The lux value is truncated, so 5.9 becomes 5 and maps to level 0, and 75.2 becomes 75
        // and maps to level 2; negative readings fall to the else branch and also give 0.
        val event0 = event.values[0].toInt()

        val lightLevel = when {
            (event0 in 0..5) -> 0
            (event0 in 6..50) -> 1
            (event0 in 51..100) -> 2
            (event0 in 101..300) -> 3
            (event0 in 301..2500) -> 4
            (event0 in 2501..10000) -> 5
            (event0 > 10000) -> 6

            else -> 0
        }
        this.lightLevel = lightLevel
    }
}
