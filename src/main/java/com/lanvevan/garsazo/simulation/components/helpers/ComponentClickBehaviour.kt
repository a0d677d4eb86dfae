/*
 * Picks a click behavior for a component body by matching its name, so only pulse and toggle
 * buttons respond to clicks and every other component gets null.
 */
package com.lanvevan.garsazo.simulation.components.helpers

import com.lanvevan.garsazo.simulation.components.IComponentBody
import com.lanvevan.garsazo.simulation.components.clickable.IClickBehavior
import com.lanvevan.garsazo.simulation.components.clickable.PulseButtonClickBehavior
import com.lanvevan.garsazo.simulation.components.clickable.ToggleButtonClickBehavior

class ComponentClickBehaviour {
    
    companion object {
        /**
         * Creates appropriate click behavior for a component based on its type.
         */
        fun create(component: IComponentBody): IClickBehavior? {
            // The match is exact and case-sensitive, and each call builds a new behavior bound to
            // the given body.
            return when (component.name) {
                "PULSE_BUTTON" -> PulseButtonClickBehavior(component)
                "TOGGLE_BUTTON" -> ToggleButtonClickBehavior(component)
                else -> null // Default: no click behavior
            }
        }
    }
}
