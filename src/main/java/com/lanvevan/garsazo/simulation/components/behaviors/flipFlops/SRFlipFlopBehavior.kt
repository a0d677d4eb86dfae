package com.lanvevan.garsazo.simulation.components.behaviors.flipFlops

import com.lanvevan.garsazo.simulation.components.IComponentBase
import com.lanvevan.garsazo.simulation.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.simulation.helpers.Signal

/**
 * Updates an SR-style flip-flop only on a rising edge of connector 1; on any other call it returns
 * false at once. Inputs are connectors 0 and 2: both LOW keeps Q, both HIGH gives Signal.Z, 0 LOW
 * with 2 HIGH gives LOW, and any other pair gives HIGH, including pairs where either input is Z. Q
 * and QN are written, and true is returned, only when Q changes. For example, if 0 is HIGH, 2 is
 * LOW and Q was LOW, Q becomes HIGH.
 */
class SRFlipFlopBehavior(private val component: IComponentBase) :  IComponentBehavior{
    override fun isActive(): Boolean {
        if (component.connectors[1].isRisingEdge) {
            val A = component.connectors[0]
            val B = component.connectors[2]
            val Q = component.connectors[3]
            val QN = component.connectors[4]
            val oldOutputSignal = Q.signal

            val newOutputSignal = if (A.signal == Signal.LOW && B.signal == Signal.LOW) {
                oldOutputSignal
            } else if (A.signal == Signal.HIGH && B.signal == Signal.HIGH) {
                Signal.Z
            } else if (A.signal == Signal.LOW && B.signal == Signal.HIGH) {
                Signal.LOW
            } else {
                Signal.HIGH
            }

            if (newOutputSignal != oldOutputSignal) {
                Q.signal = newOutputSignal
                QN.signal = newOutputSignal.not()
                return true
            } else {
                return false
            }
        } else {
            return false
        }
    }
}
