/*
 * Models an OR gate by inverting the inputs' allLow result and writing it to the first output;
 * isActive returns updateSignal's result.
 */
package com.lanvevan.garsazo.simulation.components.behaviors.logic

import com.lanvevan.garsazo.simulation.components.IComponentBase
import com.lanvevan.garsazo.simulation.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.simulation.helpers.allLow

class OrGateBehavior(private val component: IComponentBase) : IComponentBehavior {

    override fun isActive(): Boolean {
        return component.outputs[0].updateSignal(component.inputs.allLow().not())
    }
}
