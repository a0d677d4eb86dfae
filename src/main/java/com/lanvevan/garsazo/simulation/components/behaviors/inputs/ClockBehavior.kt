/*
 * Acts as a clock source: each isActive call inverts the signal on the component's first connector
 * and returns true, so the component is always reported active.
 */
package com.lanvevan.garsazo.simulation.components.behaviors.inputs

import com.lanvevan.garsazo.simulation.components.IComponentBase
import com.lanvevan.garsazo.simulation.components.behaviors.IComponentBehavior

class ClockBehavior(
    val component: IComponentBase,
    val period: Int
) : IComponentBehavior {
    override fun isActive(): Boolean {
        // Toggle the first connector on every tick
        component.connectors[0].signal = component.connectors[0].signal.not()
        return true
    }
}
