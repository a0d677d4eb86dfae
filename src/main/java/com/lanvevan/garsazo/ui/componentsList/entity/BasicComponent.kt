/*
 * Holds one list entry for a built-in component, keyed by tag. Unless given, icon and color are
 * looked up from that tag when the entry is built.
 */
package com.lanvevan.garsazo.ui.componentsList.entity

import com.google.gson.JsonObject
import com.lanvevan.garsazo.simulation.components.helpers.ComponentColor
import com.lanvevan.garsazo.simulation.components.helpers.ComponentIcon

data class BasicComponent (
    val tag: String,
    var name: Int,
    val icon: Int = ComponentIcon.getIconResource(tag),
    val color: Int = ComponentColor.getColor(tag).first,
    val arguments: JsonObject? = null,
    val isNew: Boolean = false
) {

    companion object {
        /**
         * Takes no icon or color, so entries made here always get the values derived from tag;
         * other values need the constructor.
         */
        fun create(
            tag: String,
            name: Int,
            arguments: JsonObject? = null,
            isNew: Boolean = false
        ): BasicComponent {
            return BasicComponent(
                tag,
                name,
                arguments = arguments,
                isNew = isNew
            )
        }
    }
}
