/*
 * Updates a JK-style flip-flop from seven connectors, with its stored state in connector 5
 * (Qsimple) and the inverse in 6. Connector 4 is only read: if it is LOW the result is LOW,
 * otherwise connector 0 LOW gives HIGH. Otherwise, on a clock rising edge with J and K not both
 * LOW, J=K=HIGH toggles Qsimple, J LOW with K HIGH gives LOW, and any other pair gives HIGH.
 * Without such an edge, Qsimple is kept. For example, with Q and A HIGH, Qsimple LOW, and J=K=HIGH
 * on an edge, Qsimple becomes HIGH and the method returns true.
 */
package com.lanvevan.garsazo.simulation.components.behaviors.flipFlops

import com.lanvevan.garsazo.simulation.components.IComponentBase
import com.lanvevan.garsazo.simulation.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.simulation.helpers.Signal

class JKFlipFlopBehavior(private val component: IComponentBase) : IComponentBehavior{
    override fun isActive(): Boolean {
        val A = component.connectors[0]
        val J = component.connectors[1]
        val CLK = component.connectors[2]
        val K = component.connectors[3]
        val Q = component.connectors[4]
        val Qsimple = component.connectors[5]
        val QN = component.connectors[6]

        var oldState = Q.signal
        var newState = oldState
        if (oldState == Signal.LOW) {
            newState = Signal.LOW
        } else if (A.signal == Signal.LOW) {
            newState = Signal.HIGH
        } else if (CLK.isRisingEdge && !(J.signal == Signal.LOW && K.signal == Signal.LOW)) {
            newState = if (J.signal == Signal.HIGH && K.signal == Signal.HIGH) {
                Qsimple.signal.not()
            } else if (J.signal == Signal.LOW && K.signal == Signal.HIGH) {
                Signal.LOW
            } else {
                Signal.HIGH
            }
        } else {
            newState = Qsimple.signal
        }

        if (Qsimple.signal != newState) {
            Qsimple.signal = newState
            QN.signal = newState.not()
            return true
        } else {
            return false
        }
    }
}
