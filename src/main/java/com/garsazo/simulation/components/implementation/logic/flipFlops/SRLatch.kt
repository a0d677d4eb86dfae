/*
 * Models a one-bit latch with outputs Q and ~Q. Each simulate works out the next Q from the set
 * and reset inputs and the Q it last wrote, then writes Q and its complement.
 */
package com.garsazo.simulation.components.implementation.logic.flipFlops

import com.garsazo.simulation.components.Component
import com.garsazo.simulation.components.ComponentTag
import com.garsazo.simulation.components.helpers.Signal
import com.garsazo.simulation.connectors.InputConnector
import com.garsazo.simulation.connectors.OutputConnector

class SRLatch : Component() {
    override val tag: ComponentTag = ComponentTag.SR_LATCH

    private val setInput = InputConnector(this, name = "set")
    private val resetInput = InputConnector(this, name = "reset")

    private val qOutput = OutputConnector(this, name = "Q")
    private val notQOutput = OutputConnector(this, name = "~Q", signal = Signal.HIGH)

    override var inputConnectors: List<InputConnector> = listOf(setInput, resetInput)

    override var outputConnectors: List<OutputConnector> = listOf(qOutput, notQOutput)

    override suspend fun simulate() {
        // Next Q is set AND (NOT reset OR Q). With set HIGH and reset LOW it gives HIGH, with set
        // HIGH and reset HIGH it keeps the previous Q, and with set LOW it gives LOW whatever
        // reset is. qOutput is read before it is written, so the last state feeds back.
        val newState = setInput.signal.and(resetInput.signal.not().or(qOutput.signal))
        qOutput.signal = newState
        notQOutput.signal = newState.not()
    }
}
