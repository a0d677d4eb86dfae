package com.lanvevan.garsazo.simulation.components.behaviors.logic

import com.lanvevan.garsazo.simulation.components.IComponentBase
import com.lanvevan.garsazo.simulation.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.simulation.helpers.Signal

import timber.log.Timber

class DelayGateBehavior(private val component: IComponentBase) : IComponentBehavior {
    private var counter: Int = 0
    /**
     * Starting at Z means an input that is Z from the start already counts toward the threshold.
     */
    private var lastSignal: Signal = Signal.Z
    private var threshold: Int = 6

    // Passes the input on only after it has stayed the same for `threshold` ticks
    override fun isActive(): Boolean {
        Timber.d("QUEUE $lastSignal $counter of $threshold")
        if (lastSignal == component.inputs[0].signal) {
            counter++
        } else {
            counter = 0
            lastSignal = component.inputs[0].signal
        }
        // E.g. a change seen on call 1 resets counter to 0; it is passed on at call 7. Until then
        // the delay queues itself again, so each step counts one call.
        if (counter >= threshold) {
            return component.outputs[0].updateSignal(lastSignal)
        }
        component.simulation.addComponents(setOf(component))
        return false
    }
}
