/*
 * Handles clicks on a pulse button by setting its single connector: point 0 raises it from LOW to
 * HIGH and point 1 drops it from HIGH to LOW. On a real change the shape is updated to match when
 * it is a PulseButtonShape, and the component is passed to circuit.removeComponents.
 */
package com.lanvevan.garsazo.newEngine.components.clickable

import com.lanvevan.garsazo.newEngine.components.IComponentBase
import com.lanvevan.garsazo.newEngine.components.IComponentBody
import com.lanvevan.garsazo.newEngine.components.shapes.IComponentShape
import com.lanvevan.garsazo.newEngine.components.shapes.PulseButtonShape
import com.lanvevan.garsazo.newEngine.helpers.Signal

class PulseButtonClickBehavior(
    private val component: IComponentBody
) : IClickBehavior {

    /**
     * Read once when the behavior is built and reused for every click.
     */
    private val shape: IComponentShape = component.getShape()

    override fun onClick(clickedPoint: Int): Boolean {
        when(clickedPoint){
            0 -> {
                if(component.connectors[0].signal == Signal.LOW){
                    component.connectors[0].signal = Signal.HIGH
                    if (shape is PulseButtonShape) {
                        shape.setSignal(Signal.HIGH)
                    }
                    component.circuit.removeComponents(setOf(component as IComponentBase))
                } else {
                    return true
                }
            }
            1 -> {
                if(component.connectors[0].signal == Signal.HIGH){
                    component.connectors[0].signal = Signal.LOW
                    if (shape is PulseButtonShape) {
                        shape.setSignal(Signal.LOW)
                    }
                    component.circuit.removeComponents(setOf(component as IComponentBase))
                } else {
                    return true
                }

            }
        }
        // Every branch returns true, including clicks on a point other than 0 or 1 and clicks that
        // found the connector already in the target state.
        return true
    }
}
