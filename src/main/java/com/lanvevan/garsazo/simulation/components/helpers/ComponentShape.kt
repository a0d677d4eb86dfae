/*
 * Chooses the drawing shape for a component body from its name and passes the body into that
 * shape's constructor. Eight names get their own shape class, the four flip-flop names share one,
 * and every other name falls back to a single standard shape. A component type with its own look
 * needs a case here as well as entries in the color, icon, label and size lookups, which match the
 * same name strings.
 */
package com.lanvevan.garsazo.simulation.components.helpers

import com.lanvevan.garsazo.simulation.components.IComponentBody
import com.lanvevan.garsazo.simulation.components.shapes.DotMatrixDisplay5X7Shape
import com.lanvevan.garsazo.simulation.components.shapes.IComponentShape
import com.lanvevan.garsazo.simulation.components.shapes.IntegratedCircuitColorShape
import com.lanvevan.garsazo.simulation.components.shapes.LightBulbShape
import com.lanvevan.garsazo.simulation.components.shapes.NoteShape
import com.lanvevan.garsazo.simulation.components.shapes.PulseButtonShape
import com.lanvevan.garsazo.simulation.components.shapes.RGBLightShape
import com.lanvevan.garsazo.simulation.components.shapes.SevenSegmentDisplayShape
import com.lanvevan.garsazo.simulation.components.shapes.StandardColorShape
import com.lanvevan.garsazo.simulation.components.shapes.StandardNoIconColorShape
import com.lanvevan.garsazo.simulation.components.shapes.ToggleButtonShape

/**
 * The class holds no state, and the factory sits in the companion object, so callers use
 * ComponentShape.create without making an instance.
 */
class ComponentShape {
    /**
     * The when returns the first branch that matches, and no name appears in more than one branch,
     * so the order of the cases does not change the result.
     */
    companion object {
        /**
         * Returns a new shape instance on every call, bound to the given component. The label
         * match is exact and case-sensitive.
         */
        fun create(component: IComponentBody): IComponentShape {
            // Any label without a case here, including gates, sensors and the seven-segment
            // decoder, gets StandardColorShape. The four flip-flops share StandardNoIconColorShape
            // instead.
            return when (component.name) {
                "JK_FLIP_FLOP",
                "T_FLIP_FLOP",
                "SR_FLIP_FLOP",
                "D_FLIP_FLOP"
                -> StandardNoIconColorShape(component)
                "PULSE_BUTTON" -> PulseButtonShape(component)
                "RGB_LIGHT" -> RGBLightShape(component)
                "SEVEN_SEGMENT_DISPLAY" -> SevenSegmentDisplayShape(component)
                "TOGGLE_BUTTON" -> ToggleButtonShape(component)
                "INTEGRATED_CIRCUIT" -> IntegratedCircuitColorShape(component)
                "NOTE" -> NoteShape(component)
                "LIGHT_BULB" -> LightBulbShape(component)
                "DOT_MATRIX_DISPLAY_5X7" -> DotMatrixDisplay5X7Shape(component)
                else -> StandardColorShape(component)
            }
        }
    }
}
