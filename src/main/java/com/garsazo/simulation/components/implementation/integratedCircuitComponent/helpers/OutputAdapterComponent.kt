/*
 * Carries a signal out of an integrated circuit through one internal input. Once
 * IntegratedCircuitComponent passes it an outer OutputConnector through setConnector, each
 * simulate copies the input's signal onto that connector. Until then it lists no outputs and
 * simulate changes nothing.
 */
package com.garsazo.simulation.components.implementation.integratedCircuitComponent.helpers

import com.garsazo.simulation.components.Component
import com.garsazo.simulation.components.ComponentTag
import com.garsazo.simulation.components.helpers.Signal
import com.garsazo.simulation.connectors.InputConnector
import com.garsazo.simulation.connectors.OutputConnector

class OutputAdapterComponent(
    name: String? = null
) : Component() {
    override val tag: ComponentTag = ComponentTag.IC_OUTPUT_ADAPTER

    private val input = InputConnector(this)

    private var connector: OutputConnector? = null

    override var inputConnectors: List<InputConnector> = listOf(input)

    override var outputConnectors: List<OutputConnector> = emptyList()

    override var name: String? = name

    /**
     * Read live from the input each time, and also used as the starting signal of the outer
     * connector.
     */
    val signal: Signal
        get() = input.signal

    override suspend fun simulate() {
        connector?.signal = signal
    }

    fun setConnector(connector: OutputConnector?) {
        this.connector = connector
        // Passing null clears the stored connector but keeps the previous outputConnectors list.
        if (connector != null) {
            outputConnectors = listOf(connector)
        }
    }
}
