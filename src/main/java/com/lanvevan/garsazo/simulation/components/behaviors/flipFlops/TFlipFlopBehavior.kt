package com.lanvevan.garsazo.simulation.components.behaviors.flipFlops

import com.lanvevan.garsazo.simulation.components.IComponentBase
import com.lanvevan.garsazo.simulation.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.simulation.helpers.Signal

/**
 * Updates a T-style flip-flop from six connectors. Connector 3 LOW forces Q LOW first; otherwise
 * connector 0 LOW forces it HIGH. Otherwise, Q inverts only on a clock rising edge with T HIGH; a
 * LOW T or no edge keeps it. For example, Q LOW with T HIGH on an edge gives HIGH. When Q changes,
 * QN gets the inverse and the method returns true.
 */
class TFlipFlopBehavior(private val component: IComponentBase) : IComponentBehavior {
    override fun isActive(): Boolean {

        val A = component.connectors[0]
        val T = component.connectors[1]
        val CLK = component.connectors[2]
        val CLRB = component.connectors[3]
        val Q = component.connectors[4]
        val QN = component.connectors[5]

        val clearSignal = CLRB.signal
        var newState: Signal
        if (clearSignal == Signal.LOW) {
            newState = Signal.LOW
        } else if (A.signal == Signal.LOW) {
            newState = Signal.HIGH
        } else if (CLK.isRisingEdge && T.signal == Signal.HIGH) {
            newState = Q.signal.not()
        } else {
            newState = Q.signal
        }

        if (Q.signal != newState) {
            Q.signal = newState
            QN.signal = newState.not()
            return true
        } else {
            return false
        }
    }

}
