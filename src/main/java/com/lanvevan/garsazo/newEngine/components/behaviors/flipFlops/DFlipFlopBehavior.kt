/*
 * Computes a D flip-flop's next Q from six connectors read by fixed index: set 0, reset 1, D 2,
 * clock 3, Q 4, complement 5. Q and its complement are written together, and only when Q changes.
 * isActive returns true for that write and false when the state is unchanged.
 */
package com.lanvevan.garsazo.newEngine.components.behaviors.flipFlops

import com.lanvevan.garsazo.newEngine.components.IComponentBase
import com.lanvevan.garsazo.newEngine.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.newEngine.connectors.interfaces.IConnectorBase
import com.lanvevan.garsazo.newEngine.helpers.Signal
import com.lanvevan.garsazo.newEngine.helpers.Signal.HIGH
import com.lanvevan.garsazo.newEngine.helpers.Signal.LOW

class DFlipFlopBehavior(private val component: IComponentBase) : IComponentBehavior {

    override fun isActive(): Boolean {
        val setIn: IConnectorBase = component.connectors[0]
        val resetIn: IConnectorBase = component.connectors[1]
        val d: IConnectorBase = component.connectors[2]
        val clock: IConnectorBase = component.connectors[3]
        val q: IConnectorBase = component.connectors[4]
        val qNot: IConnectorBase = component.connectors[5]

        val lastSignal: Signal = q.signal
        var currentSignal: Signal = lastSignal

        // Reset is checked before set, so reset LOW forces LOW even when set is also LOW. If
        // neither is LOW and the clock is not connected, Q keeps its last value.
        when {
            resetIn.signal == LOW -> {
                currentSignal = LOW
            }
            setIn.signal == LOW -> {
                currentSignal = HIGH
            }
            clock.isConnected -> currentSignal = d.signal
        }
        if (q.signal != currentSignal) {
            q.signal = currentSignal
            qNot.signal = currentSignal.not()

            return true
        }
        return false
    }

    override fun update() {
        super.update()
    }
}
