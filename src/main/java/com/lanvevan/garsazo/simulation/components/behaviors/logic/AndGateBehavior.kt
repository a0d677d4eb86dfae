/*
 * Models an AND gate whose single result is written to the component's first output.
 */
package com.lanvevan.garsazo.simulation.components.behaviors.logic

import com.lanvevan.garsazo.simulation.components.IComponentBase
import com.lanvevan.garsazo.simulation.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.simulation.helpers.allHigh

class AndGateBehavior(private val component: IComponentBase) : IComponentBehavior {

    override fun isActive(): Boolean {
        // The allHigh result over all inputs goes to output 0, and updateSignal's return value
        // becomes isActive's answer.
        return component.outputs[0].updateSignal(component.inputs.allHigh())
    }
}
