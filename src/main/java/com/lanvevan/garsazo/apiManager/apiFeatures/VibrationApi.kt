package com.lanvevan.garsazo.apiManager.apiFeatures

import android.content.Context
import android.os.Vibrator

class VibrationApi(private val context: Context): IHardwareApi {

    // Set vibrator component
    private val vibrator  = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

    // Vibration pattern: no delay, then vibrate for 1000 ms
    private val pattern = longArrayOf(0, 1000)

    // Stop vibrator
    override fun stop() {
         vibrator.cancel()
    }

    // set vibration method
    fun setVibration(isVibrating: Boolean) {
        if(isVibrating) {
            // Repeat index 0 restarts the pattern from its start, so vibration continues until
            // cancel.
            vibrator.vibrate(pattern, 0)
        }
        else {
            vibrator.cancel()
        }
    }
}
