/*
 * Reduces magnetometer readings to a strength level from 0 to 11, stored on each sensor event
 * between construction and stop and read through getFieldLevel, which is 0 before the first event.
 */
package com.lanvevan.garsazo.apiManager.apiFeatures

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

class MagneticFieldSensorApi(private val context: Context): IHardwareApi, SensorEventListener {

    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)

    private var fieldLevel = 0

    init {
        sensorManager.registerListener(this, magneticSensor, SensorManager.SENSOR_DELAY_FASTEST)
    }

    override fun stop() {
        try {
            sensorManager.unregisterListener(this)
        } catch (e: Exception) {
            // Nothing to do here
        }
    }

    fun getFieldLevel(): Int = fieldLevel

    override fun onAccuracyChanged(p0: Sensor?, p1: Int) {}

    override fun onSensorChanged(evt: SensorEvent) {
        // Strength is the length of the three-axis vector, so readings of 30, 0 and 40 give 50
        // and, through the first matching bound below, level 2.
        val strength = Math.sqrt(
            (evt.values[0] * evt.values[0] +
            evt.values[1] * evt.values[1] +
            evt.values[2] * evt.values[2]).toDouble()
        )

        // Bounds are checked in rising order and the first match wins, so each level covers values
        // above the previous bound up to its own; only NaN reaches else.
        val fieldLevel = when {
            (strength <= 20) -> 0
            (strength <= 40) -> 1
            (strength <= 50) -> 2
            (strength <= 60) -> 3
            (strength <= 80) -> 4
            (strength <= 100) -> 5
            (strength <= 125) -> 6
            (strength <= 150) -> 7
            (strength <= 175) -> 8
            (strength <= 200) -> 9
            (strength <= 250) -> 10
            (strength > 250) -> 11
            else -> 0
        }
        this.fieldLevel = fieldLevel
    }
}
