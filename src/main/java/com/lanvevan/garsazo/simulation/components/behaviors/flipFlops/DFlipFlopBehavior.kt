/*
 * Updates a D-style flip-flop from six connectors in a fixed order. Connector 1 LOW forces Q LOW
 * and takes priority over connector 0 LOW, which forces Q HIGH. Otherwise, on a rising edge of
 * connector 3, Q copies connector 2. For example, with both 0 and 1 LOW, Q becomes LOW. When Q
 * changes, QN gets the inverse and isActive returns true.
 */
package com.lanvevan.garsazo.simulation.components.behaviors.flipFlops

import com.lanvevan.garsazo.simulation.components.IComponentBase
import com.lanvevan.garsazo.simulation.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.simulation.helpers.Signal

class DFlipFlopBehavior(private val component: IComponentBase) : IComponentBehavior{
    override fun isActive(): Boolean {
        val A = component.connectors[0]
        val B = component.connectors[1]
        val CLK = component.connectors[2]
        val CLRN = component.connectors[3]
        val Q = component.connectors[4]
        val QN = component.connectors[5]

        var oldState = Q.signal
        var newState = oldState
        if (B.signal == Signal.LOW) {
            newState = Signal.LOW
        } else if (A.signal == Signal.LOW) {
            newState = Signal.HIGH
        } else if(CLRN.isRisingEdge) {
             newState = CLK.signal
        }

        if (newState != Q.signal) {
            Q.signal = newState
            QN.signal = newState.not()
            return true
        } else {
            return false
        }
    }
}
