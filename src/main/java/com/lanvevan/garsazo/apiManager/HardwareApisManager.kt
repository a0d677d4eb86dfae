/*
 * Holds one instance of each hardware feature wrapper, all built eagerly from the injected
 * context, and hands them out by ApiTag so every caller shares the same objects. Several wrappers
 * register a sensor listener or a broadcast receiver in their own init blocks, so creating this
 * manager starts that listening at once. stopAll ends every feature in one call.
 */
package com.lanvevan.garsazo.apiManager

import android.content.Context
import com.lanvevan.garsazo.apiManager.ApiTag.*
import com.lanvevan.garsazo.apiManager.apiFeatures.BatteryInfoApi
import com.lanvevan.garsazo.apiManager.apiFeatures.FlashlightApi
import com.lanvevan.garsazo.apiManager.apiFeatures.IHardwareApi
import com.lanvevan.garsazo.apiManager.apiFeatures.LightSensorApi
import com.lanvevan.garsazo.apiManager.apiFeatures.MagneticFieldSensorApi
import com.lanvevan.garsazo.apiManager.apiFeatures.NotificationLedApi
import com.lanvevan.garsazo.apiManager.apiFeatures.ProximitySensorApi
import com.lanvevan.garsazo.apiManager.apiFeatures.SpeakerApi
import com.lanvevan.garsazo.apiManager.apiFeatures.VibrationApi
import javax.inject.Inject

class HardwareApisManager @Inject constructor(context: Context) {

    private val vibrationApi       : IHardwareApi = VibrationApi(context)
    private val flashlightApi      : IHardwareApi = FlashlightApi(context)
    private val speakerApi         : IHardwareApi = SpeakerApi(context)
    private val proximitySensorApi : IHardwareApi = ProximitySensorApi(context)
    private val lightSensorApi     : IHardwareApi = LightSensorApi(context)
    private val magneticFieldSensorApi : IHardwareApi = MagneticFieldSensorApi(context)
    private val batteryInfoApi     : IHardwareApi = BatteryInfoApi(context)
    private val notificationLedApi : IHardwareApi = NotificationLedApi(context)

    /**
     * The when is used as an expression without else, so it must cover every ApiTag; a new tag
     * fails to compile until a branch is added here.
     */
    fun getApi(type: ApiTag): IHardwareApi {
        return when(type) {
            API_VIBRATION -> vibrationApi
            API_FLASHLIGHT -> flashlightApi
            API_SPEAKER -> speakerApi
            API_PROXIMITY_SENSOR -> proximitySensorApi
            API_LIGHT_SENSOR -> lightSensorApi
            API_MAGNETIC_FIELD_SENSOR -> magneticFieldSensorApi
            API_BATTERY_INFO -> batteryInfoApi
            API_NOTIFICATION_LED -> notificationLedApi
        }
    }


    // Stops all APIs
    fun stopAll() {
        // Nothing is rebuilt here, so getApi keeps returning these same stopped instances
        // afterwards.
        vibrationApi.stop()
        flashlightApi.stop()
        speakerApi.stop()
        proximitySensorApi.stop()
        lightSensorApi.stop()
        magneticFieldSensorApi.stop()
        batteryInfoApi.stop()
        notificationLedApi.stop()
    }
}
