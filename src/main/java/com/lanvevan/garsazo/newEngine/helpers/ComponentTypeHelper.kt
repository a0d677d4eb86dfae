/*
 * Maps a component tag to a ComponentType: INTEGRATED_CIRCUIT gives TYPE_IC, and any other tag
 * gives TYPE_ANY.
 */
package com.lanvevan.garsazo.newEngine.helpers

class ComponentTypeHelper {

    companion object {
        fun typeFromTag(componentTag: String): ComponentType {
            return when (componentTag) {
                "INTEGRATED_CIRCUIT" -> ComponentType.TYPE_IC
                else -> ComponentType.TYPE_ANY
            }
        }
    }


}
