/*
 * Computes a T flip-flop's next Q from six connectors read by fixed index: preset 0, T 1, clock 2,
 * clear 3, Q 4, complement 5. Q and its complement are written together, only when Q changes.
 * isActive returns true for that write and false otherwise.
 */
package com.lanvevan.garsazo.newEngine.components.behaviors.flipFlops

import com.lanvevan.garsazo.newEngine.components.IComponentBase
import com.lanvevan.garsazo.newEngine.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.newEngine.connectors.interfaces.IConnectorBase
import com.lanvevan.garsazo.newEngine.helpers.Signal
import com.lanvevan.garsazo.newEngine.helpers.Signal.HIGH
import com.lanvevan.garsazo.newEngine.helpers.Signal.LOW

class TFlipFlopBehavior(private val component: IComponentBase) : IComponentBehavior {

    override fun isActive(): Boolean {
        val presetIn: IConnectorBase = component.connectors[0]
        val t: IConnectorBase = component.connectors[1]
        val clock: IConnectorBase = component.connectors[2]
        val clearIn: IConnectorBase = component.connectors[3]
        val q: IConnectorBase = component.connectors[4]
        val qNot: IConnectorBase = component.connectors[5]

        val lastSignal: Signal = q.signal
        var currentSignal: Signal = lastSignal

        // Clear LOW is checked before preset LOW. Otherwise, a connected clock with T HIGH inverts
        // the last Q. T at any other value, or an unconnected clock, leaves Q as it was.
        when {
            clearIn.signal == LOW -> {
                currentSignal = LOW
            }
            presetIn.signal == LOW -> {
                currentSignal = HIGH
            }
            clock.isConnected -> if (t.signal == HIGH) {
                currentSignal = lastSignal.not()
            }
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
