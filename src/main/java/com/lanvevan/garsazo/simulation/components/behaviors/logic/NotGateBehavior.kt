/*
 * Models an inverter: only the first input is read, its signal is inverted with not(), and the
 * result goes to output 0.
 */
package com.lanvevan.garsazo.simulation.components.behaviors.logic

import com.lanvevan.garsazo.simulation.components.IComponentBase
import com.lanvevan.garsazo.simulation.components.behaviors.IComponentBehavior

class NotGateBehavior(private val component: IComponentBase) : IComponentBehavior {

    override fun isActive(): Boolean {
        return component.outputs[0].updateSignal(component.inputs[0].signal.not())
    }
}
