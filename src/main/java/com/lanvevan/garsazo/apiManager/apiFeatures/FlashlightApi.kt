package com.lanvevan.garsazo.apiManager.apiFeatures

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.camera2.CameraManager
import android.os.Build

/**
 * torchOn is written only in setTorch. Each toggle's worker thread takes the same lock and acts
 * only if its state is still the requested one.
 */
class FlashlightApi(private val context: Context): IHardwareApi {

    private var torchOn    = false
    private var torchPending = false
    private val cameraManager  = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager

    @SuppressLint("MissingPermission")
    private fun turnOff() {
        // setTorch assigns torchOn before calling here, so this branch always runs when reached
        // from setTorch(false).
        if (!torchOn) {
            // Create a new thread
            Thread {
                // Turn off the torch if device is SDK 23 or over and off is still the requested state
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) synchronized(this@FlashlightApi) { if (!torchOn) {
                    // Try to turn off the flashlight
                    try {
                        // The first camera id is used for the torch. An empty list skips the call.
                        if (cameraManager.cameraIdList.isNotEmpty()) {
                            val id: String = cameraManager.cameraIdList[0]
                            cameraManager.setTorchMode(id, false)
                        }
                    }
                    // If flashlight cannot be turned off for any reason set torchPending to false
                    catch (e: Exception) {
                        torchPending = false
                    }
                } }
            }.start()
        }
    }

    @SuppressLint("MissingPermission")
    private fun turnOn() {
        if (torchOn) {
            // Create a new thread
            Thread {
                // Turn on the torch if device is SDK 23 or over and on is still the requested state
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) synchronized(this@FlashlightApi) { if (torchOn) {
                    // Try to turn on the flashlight
                    try {
                        // There is no empty check here. With no cameras the index throws, and the
                        // catch below absorbs it.
                        val id: String = cameraManager.cameraIdList[0]
                        cameraManager.setTorchMode(id, true)
                    }
                    // If flashlight cannot be turned on for any reason set torchPending to false
                    catch (e: Exception) {
                        torchPending = false
                    }
                } }
            }.start()
        }
    }

    /**
     * Turns the torch off through the same worker-thread path as setTorch(false).
     */
    override fun stop() {
        setTorch(false)
    }

    // Set flashlight
    @Synchronized
    fun setTorch(newTorchState: Boolean) {
        this.torchOn = newTorchState
        if(this.torchOn) {
            turnOn()
        }
        else {
            turnOff()
        }
    }
}
