/*
 * Decides which editing options a component offers by checking its name against fixed lists of
 * type names. A null component offers no option.
 */
package com.lanvevan.garsazo.simulation.helpers

import com.lanvevan.garsazo.simulation.components.IComponentBase

class ComponentOptionsManager {

    private val integratedCircuitTypes = listOf("INTEGRATED_CIRCUIT")
    private val noteTypes = listOf("NOTE")
    private val gateTypes = listOf(
        "AND_GATE",
        "NAND_GATE",
        "NOR_GATE",
        "OR_GATE",
        "XNOR_GATE",
        "XOR_GATE"
    )
    private val delayTypes = listOf("DELAY")

    fun isOptionAvailable(option: ComponentOption, component: IComponentBase?): Boolean {
        if (component == null) {
            return false
        }
        return when (option) {
            // Every component except an integrated circuit can be relabelled. Each of the other
            // options applies only to the names in its own list.
            ComponentOption.OPTION_CHANGE_LABEL -> !integratedCircuitTypes.contains(component.name)
            ComponentOption.OPTION_SET_NOTE_CONTENT -> noteTypes.contains(component.name)
            ComponentOption.OPTION_ADD_REMOVE_INPUT -> gateTypes.contains(component.name)
            ComponentOption.OPTION_CHANGE_DELAY -> delayTypes.contains(component.name)
        }
    }
}
