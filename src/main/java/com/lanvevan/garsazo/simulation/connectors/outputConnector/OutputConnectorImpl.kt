/*
 * Holds an output's signal in two stages. Writing signal or calling updateSignal stages a next
 * value and notes whether it is a LOW to HIGH edge; reading state then commits that value, returns
 * whether it changed and records the edge for isRisingEdge. Subclasses can override setRisingEdge
 * and add wiring on top. The powered flag set by setState is kept apart from the signal.
 */
package com.lanvevan.garsazo.simulation.connectors.outputConnector

import com.lanvevan.garsazo.simulation.components.IComponentBase
import com.lanvevan.garsazo.simulation.connectors.inputConnector.InputConnectorImpl
import com.lanvevan.garsazo.simulation.connectors.interfaces.IOutputConnector
import com.lanvevan.garsazo.simulation.helpers.Signal
import com.lanvevan.garsazo.simulation.helpers.SimulableElement

abstract class OutputConnectorImpl(
    override val component: IComponentBase,
    initSignal: Signal
) : SimulableElement, IOutputConnector {
    override val index: Int = 1

    private var powered = false
    private var rising = false

    private var risingEdge = false
    private var nextSignal: Signal = initSignal
    private var currentSignal: Signal = initSignal

    override val isPowered: Boolean
        get() = powered
    override var signal: Signal
        get() = currentSignal
        set(signal) {
            if (currentSignal != signal) {
                // rising is true only for a LOW to HIGH edge. A value equal to the committed
                // signal replaces any earlier staged value, so nothing is committed.
                rising = currentSignal == Signal.LOW && signal == Signal.HIGH
            }
            nextSignal = signal
        }
    /**
     * True while a staged value differs from the committed one, up to the next read of state.
     */
    val isPendingChange: Boolean
        get() = currentSignal != nextSignal

    override fun disconnect(inputConnector: InputConnectorImpl) {}

    override fun setState(isPowered: Boolean) {
        powered = isPowered
    }

    override val state: Boolean
        get() {
            // On commit, risingEdge takes the edge flag: LOW to HIGH sets it true, HIGH to LOW sets
            // it false.
            return if (currentSignal != nextSignal) {
                currentSignal = nextSignal
                setRisingEdge(rising)
                true
            } else {
                false
            }
        }

    /**
     * Stages a value the same way as the signal setter but reports whether it differs from the
     * committed one. With LOW committed, updateSignal(HIGH) stages HIGH with rising true and
     * returns true; the next read of state commits HIGH and sets isRisingEdge. Passing the
     * committed value clears any pending change and returns false.
     */
    open fun updateSignal(signal: Signal): Boolean {
        if (currentSignal != signal) {
            rising = currentSignal == Signal.LOW && signal == Signal.HIGH
            nextSignal = signal
            return true
        } else {
            nextSignal = signal
            return false
        }
    }

    open fun setRisingEdge(isRisingEdge: Boolean) {
        risingEdge = isRisingEdge
    }

    override fun disconnect() {
    }

    override val isRisingEdge: Boolean
        get() = risingEdge

    override fun toString(): String {
        return "${javaClass.simpleName}-${hashCode()}-${this.signal}"
    }
}
