/*
 * Computes an SR latch as one expression over four connectors (set 0, reset 1, output 2,
 * complement 3). The new output is set OR (NOT reset AND previous output), so the previous output
 * feeds back through the AND term. The output and complement are written only on change, and
 * isActive reports whether they were.
 */
package com.lanvevan.garsazo.newEngine.components.behaviors.flipFlops

import com.lanvevan.garsazo.newEngine.components.IComponentBase
import com.lanvevan.garsazo.newEngine.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.newEngine.connectors.interfaces.IConnectorBase

class SRLatchBehaviour(private val component: IComponentBase) : IComponentBehavior {

    override fun isActive(): Boolean {
        val setIn: IConnectorBase = component.connectors[0]
        val resetIn: IConnectorBase = component.connectors[1]
        val output: IConnectorBase = component.connectors[2]
        val outputNot: IConnectorBase = component.connectors[3]

        val currentSignal = setIn.signal.or(!resetIn.signal and output.signal)
        if (output.signal != currentSignal) {
            output.signal = currentSignal
            outputNot.signal = !currentSignal

            return true
        }
        return false
    }

    override fun update() {
        super.update()
    }
}
