/*
 * Two-stage signal store for an output connector. setSignal stages a value, and a read of
 * isSimulable commits it, so the new value shows through signal only after that read. isConnected
 * here reports whether the last committed change was a LOW-to-HIGH rise. connect and disconnect do
 * nothing at this level.
 */
package com.lanvevan.garsazo.newEngine.connectors.outputConnector

import com.lanvevan.garsazo.newEngine.components.IComponentBase
import com.lanvevan.garsazo.newEngine.connectors.inputConnector.InputConnectorImpl
import com.lanvevan.garsazo.newEngine.connectors.interfaces.IOutputConnector
import com.lanvevan.garsazo.newEngine.helpers.Signal
import com.lanvevan.garsazo.newEngine.helpers.SimulableElement

abstract class OutputConnectorImpl(component: IComponentBase, initSignal: Signal) : IOutputConnector, SimulableElement {

    override fun connect(inputConnector: InputConnectorImpl) {

    }

    private var nextSignal: Signal = initSignal
    private var currentSignal: Signal = initSignal
    private var isRising: Boolean = false

    override fun setSignal(value: Signal) {
        // Compared against the committed value, not the staged one. For example, with LOW
        // committed and HIGH pending, setSignal(LOW) returns here and HIGH stays pending.
        if (currentSignal == value) {
            return
        }
        // Recorded at staging time and copied into the connected flag when the value is committed.
        isRising = currentSignal == Signal.LOW && value == Signal.HIGH
        nextSignal = value
    }

    private var _connected: Boolean = false

    fun setConnected(value: Boolean) {
        _connected = value
    }

    override fun disconnect() {

    }

    override val index: Int = 1

    override val isConnected: Boolean
        get() = _connected
    override val signal: Signal
        get() = currentSignal
    override val isSimulable: Boolean
        get() = if (currentSignal != nextSignal) {
            currentSignal = nextSignal
            setConnected(isRising)
            true
        } else {
            false
        }
    /**
     * Same comparison as isSimulable, but without committing.
     */
    val isPending: Boolean
        get() = if (currentSignal != nextSignal) {
            true
        } else {
            false
        }
    override val myComponent: IComponentBase = component

    override fun toString(): String {
        return "${javaClass.simpleName}-${hashCode()}-$signal"
    }

}
