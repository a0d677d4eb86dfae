/*
 * Builds the catalogue of built-in components the component list offers, and tells callers whether
 * a type tag belongs to a small set of basic types. Construction starts a background coroutine
 * that creates every entry and posts the finished list to componentsLiveData. Observers therefore
 * see nothing until that job finishes, and then receive the whole list at once. Several CLOCK
 * entries share one tag and differ only in a PERIOD property and their display string. The tag
 * list checked by isNotBasicComponent is kept apart from the catalogue and holds far fewer tags.
 */
package com.lanvevan.garsazo.simulation.components

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.ui.componentsList.entity.BasicComponent
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BasicComponents @Inject constructor() {

    /**
     * Tags treated as basic by isNotBasicComponent. Some of them, such as CLOCK, also appear in
     * the catalogue, but most catalogue tags do not, so isNotBasicComponent("AND_GATE") returns
     * true.
     */
    private val basicTypes = listOf(
        "CLOCK",
        "FLASHLIGHT",
        "SPEAKER",
        "VIBRATION",
        "RGB_LIGHT",
        "SEVEN_SEGMENT_DISPLAY"
    )
    /**
     * Holds no value until the background job posts. postValue is used because that job runs off
     * the main thread.
     */
    val componentsLiveData = MutableLiveData<List<BasicComponent>>()

    init {
        // Loading starts in the constructor, so each injected instance launches its own job. The
        // returned Job is not kept.
        loadBasicComponents()
    }

    /**
     * Launched in GlobalScope on Dispatchers.Default, so the job is tied to no owner's lifecycle
     * and keeps running after the constructor returns.
     */
    private fun loadBasicComponents(): Job = GlobalScope.launch(Dispatchers.Default) {
        val components = listOf(
            BasicComponent.create("D_FLIP_FLOP", R.string.cp_name_d_flip_flop),
            BasicComponent.create("SR_FLIP_FLOP", R.string.cp_name_sr_flip_flop),
            BasicComponent.create("JK_FLIP_FLOP", R.string.cp_name_jk_flip_flop),
            BasicComponent.create("T_FLIP_FLOP", R.string.cp_name_t_flip_flop),
            BasicComponent.create("SR_LATCH", R.string.cp_name_sr_latch),
            BasicComponent.create("AND_GATE", R.string.cp_name_and_gate),
            BasicComponent.create("BUFFER_GATE", R.string.cp_name_buffer_gate),
            BasicComponent.create("NAND_GATE", R.string.cp_name_nand_gate),
            BasicComponent.create("NOR_GATE", R.string.cp_name_nor_gate),
            BasicComponent.create("NOT_GATE", R.string.cp_name_not_gate),
            BasicComponent.create("OR_GATE", R.string.cp_name_or_gate),
            BasicComponent.create("XOR_GATE", R.string.cp_name_xor_gate),
            BasicComponent.create("XNOR_GATE", R.string.cp_name_xnor_gate),
            BasicComponent.create(
                "CLOCK",
                R.string.cp_name_clock_5000,
                JsonObject().apply {
                    // CLOCK entries carry their period as a PERIOD property in the JSON passed to
                    // create. The six clocks differ only in this number and the string resource,
                    // for example 5000 here and 100 for the last one.
                    addProperty("PERIOD", 5000)
                }),
            BasicComponent.create(
                "CLOCK",
                R.string.cp_name_clock_2000,
                JsonObject().apply {
                    addProperty("PERIOD", 2000)
                }),
            BasicComponent.create(
                "CLOCK",
                R.string.cp_name_clock_1000,
                JsonObject().apply {
                    addProperty("PERIOD", 1000)
                }),
            BasicComponent.create(
                "CLOCK",
                R.string.cp_name_clock_500,
                JsonObject().apply {
                    addProperty("PERIOD", 500)
                }),
            BasicComponent.create(
                "CLOCK",
                R.string.cp_name_clock_200,
                JsonObject().apply {
                    addProperty("PERIOD", 200)
                }),
            BasicComponent.create(
                "CLOCK",
                R.string.cp_name_clock_100,
                JsonObject().apply {
                    addProperty("PERIOD", 100)
                }),
            BasicComponent.create("HIGH_CONSTANT", R.string.cp_name_high_constant),
            BasicComponent.create("LOW_CONSTANT", R.string.cp_name_low_constant),
            BasicComponent.create("PULSE_BUTTON", R.string.cp_name_pulse_button),
            BasicComponent.create("TOGGLE_BUTTON", R.string.cp_name_toggle_button),
            BasicComponent.create("FLASHLIGHT", R.string.cp_name_flashlight),
            BasicComponent.create("LIGHT_BULB", R.string.cp_name_light_bulb),
            BasicComponent.create("RGB_LIGHT", R.string.cp_name_rgb_light, isNew = true),
            BasicComponent.create("SEVEN_SEGMENT_DISPLAY", R.string.cp_name_seven_segment_display),
            BasicComponent.create("DOT_MATRIX_DISPLAY_5X7", R.string.cp_name_dot_matrix_display_5x7, isNew = true),
            BasicComponent.create("SPEAKER", R.string.cp_name_speaker),
            BasicComponent.create("VIBRATION", R.string.cp_name_vibration),
            BasicComponent.create("CHARGER_PLUGGED_SENSOR", R.string.cp_name_charger_plugged_sensor),
            BasicComponent.create("LIGHT_SENSOR", R.string.cp_name_light_sensor),
            BasicComponent.create(
                "MAGNETIC_FIELD_SENSOR",
                R.string.cp_name_magnetic_field_sensor
            ),
            BasicComponent.create("PROXIMITY_SENSOR", R.string.cp_name_proximity_sensor),
            BasicComponent.create("NOTIFICATION_LED", R.string.cp_name_notification_led),
            BasicComponent.create(
                "SEVEN_SEGMENT_DISPLAY_DECODER",
                R.string.cp_name_seven_segment_display_decoder
            )
        )
        // A single post delivers the full list, and observers receive the entries in the order
        // they are declared above.
        componentsLiveData.postValue(components)
    }

    /**
     * Uses an exact, case-sensitive match against basicTypes, so "CLOCK" returns false but "clock"
     * returns true.
     */
    fun isNotBasicComponent(tag: String) = !basicTypes.contains(tag)
}
