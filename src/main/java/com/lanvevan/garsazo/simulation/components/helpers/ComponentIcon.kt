/*
 * Maps a component tag to the drawable resource ID of its icon, using the same exact-match tag
 * strings as the color, label and size helpers. Anything unmatched gets a default drawable. Most
 * tags have their own drawable, but the four flip-flop tags share one, and the seven-segment
 * display shares one with its decoder. No state is kept, so the result depends only on the tag.
 */
package com.lanvevan.garsazo.simulation.components.helpers

import com.lanvevan.garsazo.R

class ComponentIcon {
    companion object {
        /**
         * Matching is case-sensitive and covers the whole string, so "xnor_gate" or a tag with
         * trailing spaces returns default_component_ic rather than failing.
         */
        fun getIconResource(
            componentTag: String
        ): Int {
            return when (componentTag) {
                "XNOR_GATE" -> {
                    R.drawable.xnor_gate_ic
                }

                "JK_FLIP_FLOP" -> {
                    // The JK, T, SR and D flip-flops all return flip_flop_ic, so their icons are
                    // identical and only the labels from ComponentLabel tell them apart.
                    R.drawable.flip_flop_ic
                }

                "PULSE_BUTTON" -> {
                    R.drawable.pulse_button_ic
                }

                "T_FLIP_FLOP" -> {
                    R.drawable.flip_flop_ic
                }

                "NOR_GATE" -> {
                    R.drawable.nor_gate_ic
                }

                "NOT_GATE" -> {
                    R.drawable.not_gate_ic
                }

                "PROXIMITY_SENSOR" -> {
                    R.drawable.proximity_sensor_ic
                }

                "RGB_LIGHT" -> {
                    R.drawable.rgb_light_ic
                }

                "XOR_GATE" -> {
                    R.drawable.xor_gate_ic
                }

                "VIBRATION" -> {
                    // Drawable names do not always follow the tag. VIBRATION, SPEAKER and
                    // FLASHLIGHT add _component, CHARGER_PLUGGED_SENSOR drops _sensor, and
                    // NOTIFICATION_LED adds _output, so check R.drawable when renaming.
                    R.drawable.vibration_component_ic
                }

                "SEVEN_SEGMENT_DISPLAY" -> {
                    R.drawable.seven_segment_display_ic
                }

                "SEVEN_SEGMENT_DISPLAY_DECODER" -> {
                    // The decoder reuses the display's icon, matching the shared colors in
                    // ComponentColor.
                    R.drawable.seven_segment_display_ic
                }

                "SPEAKER" -> {
                    R.drawable.speaker_component_ic
                }

                "MAGNETIC_FIELD_SENSOR" -> {
                    R.drawable.magnetic_field_sensor_ic
                }

                "TOGGLE_BUTTON" -> {
                    R.drawable.toggle_button_ic
                }

                "FLASHLIGHT" -> {
                    R.drawable.flashlight_component_ic
                }

                "INTEGRATED_CIRCUIT" -> {
                    R.drawable.integrated_circuit_ic
                }

                "SR_FLIP_FLOP" -> {
                    R.drawable.flip_flop_ic
                }

                "OR_GATE" -> {
                    R.drawable.or_gate_ic
                }

                "AND_GATE" -> {
                    R.drawable.and_gate_ic
                }

                "NOTE" -> {
                    R.drawable.note_ic
                }

                "CLOCK" -> {
                    R.drawable.clock_ic
                }

                "CHARGER_PLUGGED_SENSOR" -> {
                    R.drawable.charger_plugged_ic
                }

                "LIGHT_BULB" -> {
                    R.drawable.light_bulb_ic
                }

                "NAND_GATE" -> {
                    R.drawable.nand_gate_ic
                }

                "D_FLIP_FLOP" -> {
                    R.drawable.flip_flop_ic
                }

                "BUFFER_GATE" -> {
                    R.drawable.buffer_gate_ic
                }
                "SR_LATCH" -> {
                    // SR_LATCH gets latch_ic, not the shared flip_flop_ic that SR_FLIP_FLOP
                    // returns.
                    R.drawable.latch_ic
                }
                "LOW_CONSTANT" -> {
                    R.drawable.low_constant_ic
                }
                "HIGH_CONSTANT" -> {
                    R.drawable.high_constant_ic
                }

                "NOTIFICATION_LED" -> {
                    R.drawable.notification_led_output_ic
                }

                "LIGHT_SENSOR" -> {
                    R.drawable.light_sensor_ic
                }

                "DOT_MATRIX_DISPLAY_5X7" -> {
                    R.drawable.dot_matrix_display_5x7_ic
                }
                else -> {
                    // Any tag without a case, including an empty string, shows this generic icon.
                    R.drawable.default_component_ic
                }
            }
        }
    }
}
