/*
 * Maps a component tag to a pair of dimension resource IDs, width first and height second.
 * Unmatched tags, which include every gate and flip-flop, get the shared minimum width and height.
 * The values are resource IDs, not pixels, so callers resolve them against resources.
 */
package com.lanvevan.garsazo.simulation.components.helpers

import com.lanvevan.garsazo.R

class ComponentSize {
    companion object {
        fun get(
            componentTag: String
        ): Pair<Int, Int> {
            return when(componentTag){
                "PULSE_BUTTON", "TOGGLE_BUTTON" -> {
                    Pair(R.dimen.button_width, R.dimen.button_height)
                }
                "PROXIMITY_SENSOR" -> {
                    Pair(R.dimen.cp_proximity_sensor_min_width, R.dimen.component_min_height)
                }

                "RGB_LIGHT" -> {
                    // The same min-width resource fills both elements, so the RGB light comes out
                    // square.
                    Pair(R.dimen.cp_rgb_light_min_width, R.dimen.cp_rgb_light_min_width)
                }

                "SEVEN_SEGMENT_DISPLAY" -> {
                    // This is the only case with a height resource of its own.
                    // SEVEN_SEGMENT_DISPLAY_DECODER has no case and gets the default size.
                    Pair(R.dimen.cp_seven_segment_display_min_width, R.dimen.cp_seven_segment_display_min_height)
                }

                "SPEAKER" -> {
                    // The speaker, like the sensors and the notification LED, widens only its
                    // width and keeps component_min_height.
                    Pair(R.dimen.cp_speaker_min_width, R.dimen.component_min_height)
                }

                "MAGNETIC_FIELD_SENSOR" -> {
                    Pair(R.dimen.cp_magnetic_sensor_min_width, R.dimen.component_min_height)
                }

                "CHARGER_PLUGGED_SENSOR" -> {
                    Pair(R.dimen.cp_charger_plugged_sensor_min_width, R.dimen.component_min_height)
                }

                "NOTIFICATION_LED" -> {
                    Pair(R.dimen.cp_notification_led_min_width, R.dimen.component_min_height)
                }

                "LIGHT_SENSOR" ->{
                    Pair(R.dimen.cp_light_sensor_min_width, R.dimen.component_min_height)
                }

                else-> {
                    Pair(R.dimen.component_min_width, R.dimen.component_min_height)
                }
            }
        }
    }
}
