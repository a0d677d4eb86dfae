/*
 * Acts as a buffer: the first input's signal is copied unchanged to the first output, and no other
 * input is read.
 */
package com.lanvevan.garsazo.simulation.components.behaviors.logic

import com.lanvevan.garsazo.simulation.components.IComponentBase
import com.lanvevan.garsazo.simulation.components.behaviors.IComponentBehavior

class BufferGateBehavior(private val component: IComponentBase) : IComponentBehavior {

    override fun isActive(): Boolean {
        return component.outputs[0].updateSignal(component.inputs[0].signal)
    }
}
