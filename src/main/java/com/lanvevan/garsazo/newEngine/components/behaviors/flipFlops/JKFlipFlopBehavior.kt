/*
 * Computes a JK flip-flop's next output from seven connectors read by fixed index: preset 0, J 1,
 * clock 2, K 3, clear 4, output 5, complement 6. Clear and preset act when LOW and override the
 * J/K table. The output and its complement are written together, only on change, and isActive
 * returns whether that happened.
 */
package com.lanvevan.garsazo.newEngine.components.behaviors.flipFlops

import com.lanvevan.garsazo.newEngine.components.IComponentBase
import com.lanvevan.garsazo.newEngine.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.newEngine.connectors.interfaces.IConnectorBase
import com.lanvevan.garsazo.newEngine.helpers.Signal
import com.lanvevan.garsazo.newEngine.helpers.Signal.HIGH
import com.lanvevan.garsazo.newEngine.helpers.Signal.LOW

class JKFlipFlopBehavior(private val component: IComponentBase) : IComponentBehavior {

    override fun isActive(): Boolean {
        val presetIn: IConnectorBase = component.connectors[0]
        val j: IConnectorBase = component.connectors[1]
        val clock: IConnectorBase = component.connectors[2]
        val k: IConnectorBase = component.connectors[3]
        val clearIn: IConnectorBase = component.connectors[4]
        val output: IConnectorBase = component.connectors[5]
        val outputNot: IConnectorBase = component.connectors[6]

        val lastSignal: Signal = output.signal
        var currentSignal: Signal = lastSignal

        // Clear is checked before preset. If neither is LOW and the clock is not connected, the
        // output holds its last value.
        when {
            clearIn.signal == LOW -> {
                currentSignal = LOW
            }
            presetIn.signal == LOW -> {
                currentSignal = HIGH
            }
            // J and K pick the result: both LOW holds, both HIGH inverts the last output (last
            // HIGH gives HIGH.not()), and J LOW with K HIGH gives LOW. Every other pair gives
            // HIGH, including J HIGH with K LOW and any pair where an input is neither LOW nor
            // HIGH.
            clock.isConnected -> when {
                j.signal == LOW && k.signal == LOW -> {
                    currentSignal = lastSignal
                }
                j.signal == HIGH && k.signal == HIGH -> {
                    currentSignal = lastSignal.not()
                }
                j.signal == LOW && k.signal == HIGH -> {
                    currentSignal = LOW
                }
                else -> {
                    currentSignal = HIGH
                }
            }
        }
        if (output.signal != currentSignal) {
            output.signal = currentSignal
            outputNot.signal = currentSignal.not()

            return true
        }
        return false
    }

    override fun update() {
        super.update()
    }
}
