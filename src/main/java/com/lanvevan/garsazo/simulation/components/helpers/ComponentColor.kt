/*
 * Maps a component tag string to a pair of color resource IDs, matching the whole tag exactly and
 * case-sensitively, with a shared fallback pair for any tag that is not listed. For most families
 * the first element is a primary resource and the second an accent resource. Every logic gate case
 * returns the two in reverse order, accent first. Several tags share one pair: the four flip-flops
 * share one, the two buttons share one, and the seven-segment display shares one with its decoder.
 * The values are resource IDs, not ARGB colors, so callers must resolve them through Android
 * resources.
 */
package com.lanvevan.garsazo.simulation.components.helpers

import com.lanvevan.garsazo.R

class ComponentColor {
    companion object {
        /**
         * Keeps no state, so the same tag always yields the same pair, and it never throws:
         * unknown, empty or differently cased tags all reach the else branch.
         */
        fun getColor(
            componentTag: String
        ): Pair<Int, Int>{
            return when(componentTag){
                "XNOR_GATE" -> {
                    // All eight gate cases hold logicAccent first and logicPrimary second, the
                    // reverse of every other family, so a change to gate colors has to keep that
                    // order or swap it in all eight cases.
                    Pair(R.color.logicAccent, R.color.logicPrimary)
                }
                "JK_FLIP_FLOP" -> {
                    // The JK, T, SR and D flip-flop tags all return this same pair, so editing the
                    // flip-flop color resources recolors all four at once.
                    Pair(R.color.flipFlopPrimary, R.color.flipFlopAccent)
                }
                "PULSE_BUTTON" -> {
                    Pair(R.color.buttonPrimary, R.color.buttonAccent)
                }
                "T_FLIP_FLOP" -> {
                    Pair(R.color.flipFlopPrimary, R.color.flipFlopAccent)
                }
                "NOR_GATE" -> {
                    Pair(R.color.logicAccent, R.color.logicPrimary)
                }
                "NOT_GATE" -> {
                    Pair(R.color.logicAccent, R.color.logicPrimary)
                }
                "PROXIMITY_SENSOR" -> {
                    Pair(R.color.proximitySensorPrimary, R.color.proximitySensorAccent)
                }
                "RGB_LIGHT" -> {
                    Pair(R.color.rgbLightPrimary, R.color.rgbLightAccent)
                }
                "XOR_GATE" -> {
                    Pair(R.color.logicAccent, R.color.logicPrimary)
                }
                "VIBRATION" -> {
                    Pair(R.color.vibrationPrimary, R.color.vibrationAccent)
                }
                "SEVEN_SEGMENT_DISPLAY" -> {
                    Pair(R.color.sevenSegmentDisplayPrimary, R.color.sevenSegmentDisplayAccent)
                }
                "SEVEN_SEGMENT_DISPLAY_DECODER" -> {
                    // The decoder reuses the display's colors, so it cannot be told apart from
                    // SEVEN_SEGMENT_DISPLAY by color alone.
                    Pair(R.color.sevenSegmentDisplayPrimary, R.color.sevenSegmentDisplayAccent)
                }
                "SPEAKER" -> {
                    Pair(R.color.speakerPrimary, R.color.speakerAccent)
                }
                "MAGNETIC_FIELD_SENSOR" -> {
                    Pair(R.color.magneticFieldSensorPrimary, R.color.magneticFieldSensorAccent)
                }
                "TOGGLE_BUTTON" -> {
                    Pair(R.color.buttonPrimary, R.color.buttonAccent)
                }
                "FLASHLIGHT" -> {
                    Pair(R.color.flashlightPrimary, R.color.flashlightAccent)
                }
                "INTEGRATED_CIRCUIT" -> {
                    Pair(R.color.integratedCircuitPrimary, R.color.integratedCircuitAccent)
                }
                "SR_FLIP_FLOP" -> {
                    Pair(R.color.flipFlopPrimary, R.color.flipFlopAccent)
                }
                "OR_GATE" -> {
                    Pair(R.color.logicAccent, R.color.logicPrimary)
                }
                "AND_GATE" -> {
                    Pair(R.color.logicAccent, R.color.logicPrimary)
                }
                "NOTE" -> {
                    Pair(R.color.notePrimary, R.color.noteAccent)
                }
                "CLOCK" -> {
                    Pair(R.color.clockPrimary, R.color.clockAccent)
                }
                "CHARGER_PLUGGED_SENSOR" -> {
                    // The resource names say chargerDetector while the tag says
                    // CHARGER_PLUGGED_SENSOR, so searching for the tag text will not find these
                    // resources.
                    Pair(R.color.chargerDetectorPrimary, R.color.chargerDetectorAccent)
                }
                "LIGHT_BULB" -> {
                    Pair(R.color.lightBulbPrimary, R.color.lightBulbAccent)
                }
                "NAND_GATE" -> {
                    Pair(R.color.logicAccent, R.color.logicPrimary)
                }
                "D_FLIP_FLOP" -> {
                    Pair(R.color.flipFlopPrimary, R.color.flipFlopAccent)
                }
                "BUFFER_GATE" -> {
                    Pair(R.color.logicAccent, R.color.logicPrimary)
                }

                "SR_LATCH" -> {
                    // SR_LATCH has its own latch pair, separate from the flip-flop pair that
                    // SR_FLIP_FLOP uses.
                    Pair(R.color.latchPrimary, R.color.latchAccent)
                }

                "LOW_CONSTANT" ->{
                    Pair(R.color.lowConstantPrimary, R.color.lowConstantAccent)
                }
                "HIGH_CONSTANT" ->{
                    Pair(R.color.highConstantPrimary, R.color.highConstantAccent)
                }
                "NOTIFICATION_LED" ->{
                    Pair(R.color.notificationPrimary, R.color.notificationAccent)
                }

                "LIGHT_SENSOR" -> {
                    Pair(R.color.lightSensorPrimary, R.color.lightSensorAccent)
                }

                "DOT_MATRIX_DISPLAY_5X7" -> {
                    Pair(R.color.dotMatrixDisplay5x7Primary, R.color.dotMatrixDisplay5x7Accent)
                }

                else -> {
                    // For example, "and_gate" in lower case or a made-up tag lands here and gets
                    // componentPrimary and componentAccent. ComponentIcon, ComponentLabel and
                    // ComponentSize match the same tag strings, so a tag added here but not there
                    // gets their defaults.
                    Pair(R.color.componentPrimary, R.color.componentAccent)
                }
            }
        }
    }
}
