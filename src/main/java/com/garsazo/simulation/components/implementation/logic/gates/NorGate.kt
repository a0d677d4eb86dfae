/*
 * A NOR gate built on ExtendableGate that starts with two inputs and one output on the right.
 * simulate reads inputConnectors afresh on every call, so a replacement input list assigned later
 * is combined through norSignals too.
 */
package com.garsazo.simulation.components.implementation.logic.gates

import com.garsazo.simulation.components.ComponentTag
import com.garsazo.simulation.components.helpers.ConnectorLocation
import com.garsazo.simulation.components.helpers.norSignals
import com.garsazo.simulation.connectors.InputConnector
import com.garsazo.simulation.connectors.OutputConnector

class NorGate : ExtendableGate() {
    override val tag: ComponentTag = ComponentTag.NOR_GATE

    private val output = OutputConnector(this, ConnectorLocation.RIGHT)

    override var inputConnectors: List<InputConnector> = listOf(InputConnector(this), InputConnector(this))

    override var outputConnectors: List<OutputConnector> = listOf(output)

    override suspend fun simulate() {
        // The output takes whatever norSignals returns for every current input.
        output.signal = inputConnectors.norSignals()
    }
}
