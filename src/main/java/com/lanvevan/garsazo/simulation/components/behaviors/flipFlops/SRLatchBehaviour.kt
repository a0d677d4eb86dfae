package com.lanvevan.garsazo.simulation.components.behaviors.flipFlops

import com.lanvevan.garsazo.simulation.components.IComponentBase
import com.lanvevan.garsazo.simulation.components.behaviors.IComponentBehavior

/**
 * Computes an SR latch as Q = S or (not R and Q) using Signal's operators. For example, S LOW and
 * R LOW keeps Q, S HIGH gives HIGH, and S LOW with R HIGH gives LOW. Q and QN are written only
 * when the result differs from Q, and the return value reports that change.
 */
class SRLatchBehaviour(private val component: IComponentBase) : IComponentBehavior{
    override fun isActive(): Boolean {
        val S = component.connectors[0]
        val R = component.connectors[1]
        val Q = component.connectors[2]
        val QN = component.connectors[3]

        val newState = S.signal.or(R.signal.not().and(Q.signal))

        if (newState != Q.signal ) {
            Q.signal = newState
            QN.signal = newState.not()
            return true
        } else {
            return false
        }
    }
}
