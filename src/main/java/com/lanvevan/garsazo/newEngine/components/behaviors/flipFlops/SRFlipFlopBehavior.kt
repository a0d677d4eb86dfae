/*
 * Computes an SR flip-flop's next Q only while the clock connector is connected. Otherwise it
 * writes nothing and returns false. The connector order differs from the other flip-flops: S 0,
 * clock 1, R 2, Q 3, complement 4. Q and its complement are written only on change.
 */
package com.lanvevan.garsazo.newEngine.components.behaviors.flipFlops

import com.lanvevan.garsazo.newEngine.components.IComponentBase
import com.lanvevan.garsazo.newEngine.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.newEngine.connectors.interfaces.IConnectorBase
import com.lanvevan.garsazo.newEngine.helpers.Signal
import com.lanvevan.garsazo.newEngine.helpers.Signal.HIGH
import com.lanvevan.garsazo.newEngine.helpers.Signal.LOW
import com.lanvevan.garsazo.newEngine.helpers.Signal.Z

class SRFlipFlopBehavior(private val component: IComponentBase) : IComponentBehavior {

    override fun isActive(): Boolean {
        val clock: IConnectorBase = component.connectors[1]
        if (clock.isConnected) {
            val sIn: IConnectorBase = component.connectors[0]
            val rIn: IConnectorBase = component.connectors[2]
            val q: IConnectorBase = component.connectors[3]
            val qNot: IConnectorBase = component.connectors[4]

            val lastSignal: Signal = q.signal
            // Both LOW holds Q, and S LOW with R HIGH gives LOW. The else branch gives HIGH for S
            // HIGH with R LOW, and also for any pair with a value that is neither LOW nor HIGH.
            // When Z is chosen, qNot receives whatever Z.not() returns.
            val currentSignal: Signal = when {
                sIn.signal == LOW && rIn.signal == LOW -> lastSignal
                sIn.signal == HIGH && rIn.signal == HIGH -> Z // illegal state
                sIn.signal == LOW && rIn.signal == HIGH -> LOW
                else -> HIGH
            }
            if (q.signal != currentSignal) {
                q.signal = currentSignal
                qNot.signal = currentSignal.not()

                return true
            }
        }
        return false
    }

    override fun update() {
        super.update()
    }
}
