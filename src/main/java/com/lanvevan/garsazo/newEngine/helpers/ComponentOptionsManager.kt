/*
 * Decides which editing options a component offers by checking its label against a fixed list of
 * type names for each option. Callers pass an option and a component, and a null component gets no
 * option at all.
 */
package com.lanvevan.garsazo.newEngine.helpers

import com.lanvevan.garsazo.newEngine.components.IComponentBase
import com.lanvevan.garsazo.newEngine.helpers.ComponentOption.*

class ComponentOptionsManager() {


    // Label editing is allowed for every label except those listed here.
    private val labelExcludedTypes = arrayListOf(
        "INTEGRATED_CIRCUIT"
    )

    private val descriptionTypes = arrayListOf(
        "AND_GATE",
        "BUFFER_GATE",
        "INTEGRATED_CIRCUIT",
        "JK_FLIP_FLOP",
        "LIGHT_SENSOR",
        "MAGNETIC_FIELD_SENSOR",
        "NAND_GATE",
        "NOR_GATE",
        "NOT_GATE",
        "NOTIFICATION_LED",
        "OR_GATE",
        "PROXIMITY_SENSOR",
        "T_FLIP_FLOP",
        "XNOR_GATE",
        "XOR_GATE"
    )


    private val noteContentTypes = arrayListOf(
        "NOTE"
    )

    private val addRemoveInputTypes =
        arrayListOf(
            "AND_GATE", "NAND_GATE", "NOR_GATE", "OR_GATE", "XNOR_GATE", "XOR_GATE"
        )



    // Example: a component labelled NOTE gets label change true, description false, note content
    // true and add/remove input false.
    fun isOptionAllowed(option: ComponentOption, base: IComponentBase?): Boolean {
        return if (base == null) {
            false
        } else when (option) {
            OPTION_CHANGE_LABEL ->  return !labelExcludedTypes.contains(base.label)
            OPTION_DESCRIPTION -> return descriptionTypes.contains(base.label)
            OPTION_SET_NOTE_CONTENT ->  return noteContentTypes.contains(base.label)
            // The when has no else branch, so each new ComponentOption value needs a branch here
            // before this compiles.
            OPTION_ADD_REMOVE_INPUT -> addRemoveInputTypes.contains(base.label)
        }
    }

}
