/*
 * Models a NOR gate by writing the inputs' allLow result to the first output; isActive passes on
 * updateSignal's return value unchanged.
 */
package com.lanvevan.garsazo.simulation.components.behaviors.logic

import com.lanvevan.garsazo.simulation.components.IComponentBase
import com.lanvevan.garsazo.simulation.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.simulation.helpers.allLow

class NorGateBehavior(private val component: IComponentBase) : IComponentBehavior {

    override fun isActive(): Boolean {
        return component.outputs[0].updateSignal(component.inputs.allLow())
    }
}
