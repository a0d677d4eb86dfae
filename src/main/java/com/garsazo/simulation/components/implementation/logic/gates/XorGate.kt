/*
 * An XOR gate built on ExtendableGate whose output on the right goes HIGH when an odd number of
 * inputs are HIGH. It works on whatever inputConnectors holds at each simulate, so it stays a
 * parity check for more than two inputs.
 */
package com.garsazo.simulation.components.implementation.logic.gates

import com.garsazo.simulation.components.ComponentTag
import com.garsazo.simulation.components.helpers.ConnectorLocation
import com.garsazo.simulation.components.helpers.Signal
import com.garsazo.simulation.components.helpers.isHigh
import com.garsazo.simulation.connectors.InputConnector
import com.garsazo.simulation.connectors.OutputConnector

class XorGate : ExtendableGate() {
    override val tag: ComponentTag = ComponentTag.XOR_GATE

    private val output = OutputConnector(this, ConnectorLocation.RIGHT)

    override var inputConnectors: List<InputConnector> = listOf(InputConnector(this), InputConnector(this))

    override var outputConnectors: List<OutputConnector> = listOf(output)

    override suspend fun simulate() {
        // Three HIGH inputs give 3 % 2 = 1, so the output is HIGH. Two HIGH inputs, or none, or an
        // empty list give an even count, so the output is LOW.
        val onInputs = inputConnectors.count { it.signal.isHigh() }
        output.signal = if (onInputs % 2 != 0) Signal.HIGH else Signal.LOW
    }
}
