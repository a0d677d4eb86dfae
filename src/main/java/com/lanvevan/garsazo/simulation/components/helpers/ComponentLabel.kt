/*
 * Builds the display name of a component body by matching its name against the tag strings shared
 * with the other helpers and loading a string resource through the given Context. The CLOCK case
 * is the only one that reads more than the name: it casts the body's parent component to Clock and
 * formats a frequency derived from its period into the string. Tags with no case fall back to the
 * raw name with underscores turned into spaces, and that text does not come from resources.
 * Because getString resolves against the Context, the label follows that Context's locale and
 * configuration.
 */
package com.lanvevan.garsazo.simulation.components.helpers

import android.content.Context
import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.simulation.components.IComponentBody
import com.lanvevan.garsazo.simulation.components.implementation.inputs.Clock

class ComponentLabel {
    companion object {
        /**
         * The Context must be able to resolve this app's string resources, and componentBody.name
         * must exactly equal one of the tags to get a resource-backed label.
         */
        fun build(
            context: Context,
            componentBody: IComponentBody
        ): String {
            return when (componentBody.name) {
                "XNOR_GATE" -> {
                    context.getString(R.string.cp_name_xnor_gate)
                }
                "JK_FLIP_FLOP" -> {
                    context.getString(R.string.cp_name_jk_flip_flop)
                }
                "PULSE_BUTTON" -> {
                    context.getString(R.string.cp_name_pulse_button)
                }
                "T_FLIP_FLOP" -> {
                    context.getString(R.string.cp_name_t_flip_flop)
                }
                "NOR_GATE" -> {
                    context.getString(R.string.cp_name_nor_gate)
                }
                "NOT_GATE" -> {
                    context.getString(R.string.cp_name_not_gate)
                }
                "PROXIMITY_SENSOR" -> {
                    context.getString(R.string.cp_name_proximity_sensor)
                }
                "RGB_LIGHT" -> {
                    context.getString(R.string.cp_name_rgb_light)
                }
                "XOR_GATE" -> {
                    context.getString(R.string.cp_name_xor_gate)
                }
                "VIBRATION" -> {
                    context.getString(R.string.cp_name_vibration)
                }
                "SEVEN_SEGMENT_DISPLAY" -> {
                    context.getString(R.string.cp_name_seven_segment_display)
                }
                "SEVEN_SEGMENT_DISPLAY_DECODER" -> {
                    // The decoder gets its own label, although it shares an icon and colors with
                    // SEVEN_SEGMENT_DISPLAY, so here is where the two are told apart.
                    context.getString(R.string.cp_name_seven_segment_display_decoder)
                }
                "SPEAKER" -> {
                    context.getString(R.string.cp_name_speaker)
                }
                "MAGNETIC_FIELD_SENSOR" -> {
                    context.getString(R.string.cp_name_magnetic_field_sensor)
                }
                "TOGGLE_BUTTON" -> {
                    context.getString(R.string.cp_name_toggle_button)
                }
                "FLASHLIGHT" -> {
                    context.getString(R.string.cp_name_flashlight)
                }
                "INTEGRATED_CIRCUIT" -> {
                    context.getString(R.string.cp_name_integrated_circuit)
                }
                "SR_FLIP_FLOP" -> {
                    context.getString(R.string.cp_name_sr_flip_flop)
                }
                "OR_GATE" -> {
                    context.getString(R.string.cp_name_or_gate)
                }
                "AND_GATE" -> {
                    context.getString(R.string.cp_name_and_gate)
                }
                "NOTE" -> {
                    context.getString(R.string.cp_name_note)
                }
                "CLOCK" -> {
                    // Divides period by 1000f and takes the reciprocal. A period of 500 gives
                    // 1/0.5 = 2.0, and 250 gives 4.0. The result is passed as the format argument
                    // of cp_name_clock. The cast fails if a body named CLOCK has a parent that is
                    // not a Clock. A period of 0 gives Infinity rather than an exception, because
                    // floating-point division by zero does not throw.
                    context.getString(R.string.cp_name_clock, (1f/((componentBody.parentComponent as Clock).period/1000f)))
                }
                "CHARGER_PLUGGED_SENSOR" -> {
                    context.getString(R.string.cp_name_charger_plugged_sensor)
                }
                "LIGHT_BULB" -> {
                    context.getString(R.string.cp_name_light_bulb)
                }
                "NAND_GATE" -> {
                    context.getString(R.string.cp_name_nand_gate)
                }
                "D_FLIP_FLOP" -> {
                    context.getString(R.string.cp_name_d_flip_flop)
                }
                "BUFFER_GATE" -> {
                    context.getString(R.string.cp_name_buffer_gate)
                }
                "SR_LATCH" -> {
                    context.getString(R.string.cp_name_sr_latch)
                }
                "LOW_CONSTANT" -> {
                    context.getString(R.string.cp_name_low_constant)
                }
                "HIGH_CONSTANT" -> {
                    context.getString(R.string.cp_name_high_constant)
                }
                "NOTIFICATION_LED" -> {
                    context.getString(R.string.cp_name_notification_led)
                }
                "LIGHT_SENSOR" -> {
                    context.getString(R.string.cp_name_light_sensor)
                }
                "DOT_MATRIX_DISPLAY_5X7" -> {
                    context.getString(R.string.cp_name_dot_matrix_display_5x7)
                }
                else -> {
                    // For example, "MY_PART" becomes "MY PART". Only underscores change; case and
                    // other characters stay as they are.
                    componentBody.name.replace("_", " ")
                }
            }
        }
    }
}
