/*
 * Tracks whether the device is charging by listening for battery-changed broadcasts from
 * construction until stop; isCharging reads the last value onReceive stored.
 */
package com.lanvevan.garsazo.apiManager.apiFeatures

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import kotlin.math.ceil

class BatteryInfoApi(private val context: Context) : BroadcastReceiver(), IHardwareApi {

    private var charging = false

    init {
        // This broadcast is sticky, so the current battery state arrives right after registering
        // rather than only on the next change.
        context.registerReceiver(this, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    }

    override fun stop() {
        try {
            // Unregistering a receiver that is no longer registered, as on a second stop, throws;
            // the catch makes repeated stops harmless.
            context.unregisterReceiver(this)
        }
        catch (e: Exception) {
            // Do nothing
        }
    }

    // Is charging
    fun isCharging() = this.charging


    override fun onReceive(context: Context, intent: Intent) {
        val status: Int = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)

        // A missing status extra reads as -1, which matches neither constant and gives false.
        this.charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL

        val level: Int = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale: Int = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)

        val batteryPct: Float = level / scale.toFloat()
        val batteryPctCeil = ceil(batteryPct * 100)
    }
}
