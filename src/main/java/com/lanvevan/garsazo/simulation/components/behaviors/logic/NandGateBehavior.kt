/*
 * Models a NAND gate: the inverted allHigh result over all inputs goes to the first output, and
 * isActive returns whatever updateSignal reports for that write.
 */
package com.lanvevan.garsazo.simulation.components.behaviors.logic

import com.lanvevan.garsazo.simulation.components.IComponentBase
import com.lanvevan.garsazo.simulation.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.simulation.helpers.allHigh

class NandGateBehavior(private val component: IComponentBase) : IComponentBehavior {

    override fun isActive(): Boolean {
        return component.outputs[0].updateSignal(component.inputs.allHigh().not())
    }
}
