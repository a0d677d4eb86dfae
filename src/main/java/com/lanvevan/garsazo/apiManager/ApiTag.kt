package com.lanvevan.garsazo.apiManager

/**
 * Keys of the hardware APIs that HardwareApisManager hands out.
 */
enum class ApiTag {
    API_VIBRATION,
    API_FLASHLIGHT,
    API_SPEAKER,
    API_PROXIMITY_SENSOR,
    API_LIGHT_SENSOR,
    API_MAGNETIC_FIELD_SENSOR,
    API_BATTERY_INFO,
    API_NOTIFICATION_LED
}
