/*
 * An OR gate built on ExtendableGate that starts with two inputs and one output on the right. It
 * computes OR by negating NOR and reads inputConnectors on each simulate, so a longer list
 * assigned later is included.
 */
package com.garsazo.simulation.components.implementation.logic.gates

import com.garsazo.simulation.components.ComponentTag
import com.garsazo.simulation.components.helpers.ConnectorLocation
import com.garsazo.simulation.components.helpers.norSignals
import com.garsazo.simulation.connectors.InputConnector
import com.garsazo.simulation.connectors.OutputConnector

class OrGate : ExtendableGate() {
    override val tag: ComponentTag = ComponentTag.OR_GATE

    private val output = OutputConnector(this, ConnectorLocation.RIGHT)

    override var inputConnectors: List<InputConnector> = listOf(InputConnector(this), InputConnector(this))

    override var outputConnectors: List<OutputConnector> = listOf(output)

    override suspend fun simulate() {
        // For inputs LOW and HIGH, norSignals gives LOW and not() turns it into HIGH. Two LOW
        // inputs give HIGH from norSignals, negated to LOW.
        output.signal = inputConnectors.norSignals().not()
    }
}
