package com.lanvevan.garsazo.newEngine.components.helpers

import com.lanvevan.garsazo.newEngine.components.IComponentBody
import com.lanvevan.garsazo.newEngine.components.clickable.IClickBehavior
import com.lanvevan.garsazo.newEngine.components.clickable.PulseButtonClickBehavior
import com.lanvevan.garsazo.newEngine.components.clickable.ToggleButtonClickBehavior

class ComponentClickBehaviour {
    
    companion object {
        /**
         * Creates appropriate click behavior for a component based on its type.
         */
        fun createClickBehavior(component: IComponentBody): IClickBehavior? {
            return when (component.label) {
                "PULSE_BUTTON" -> PulseButtonClickBehavior(component)
                "TOGGLE_BUTTON" -> ToggleButtonClickBehavior(component)
                else -> null // Default: no click behavior
            }
        }
    }
}
