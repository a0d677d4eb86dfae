/*
 * Wraps a nested IntegratedSimulation so it acts as one component. bindSimulation stores the
 * simulation and copies its circuit name. It then builds one outer connector for each input or
 * output adapter among the simulation's components, in component order, and hands each adapter its
 * connector through setConnector. Input connectors are owned by the inner adapter, while output
 * connectors are owned by this component and start with the adapter's current signal. simulate
 * does nothing here, and toJson records exportId and the connector counts.
 */
package com.garsazo.simulation.components.implementation.integratedCircuitComponent

import com.google.gson.JsonObject
import com.garsazo.simulation.IntegratedSimulation
import com.garsazo.simulation.components.Component
import com.garsazo.simulation.components.ComponentTag
import com.garsazo.simulation.components.implementation.integratedCircuitComponent.helpers.InputAdapterComponent
import com.garsazo.simulation.components.implementation.integratedCircuitComponent.helpers.OutputAdapterComponent
import com.garsazo.simulation.connectors.Connector
import com.garsazo.simulation.connectors.InputConnector
import com.garsazo.simulation.connectors.OutputConnector

class IntegratedCircuitComponent(
    val exportId: String,
    val width: Int,
    val height: Int
) : Component() {
    override val tag: ComponentTag = ComponentTag.INTEGRATED_CIRCUIT

    private var simulation: IntegratedSimulation? = null

    var circuitName: String? = null
        private set

    override var connectors: List<Connector> = mutableListOf()
        private set

    override var inputConnectors: List<InputConnector> = emptyList()

    override var outputConnectors: List<OutputConnector> = emptyList()

    // The displayed name comes from the bound simulation; renaming is ignored
    override var name: String?
        get() {
            val simulation = simulation
            // With no bound simulation and exportId "adder", the name reads "adder", a line break,
            // then "(NOT FOUND)". A bound simulation without a displayName falls back to exportId.
            return if (simulation == null) "$exportId\n(NOT FOUND)" else simulation.displayName ?: exportId
        }
        set(value) {}

    override val isNameEditable: Boolean
        get() = false

    override suspend fun simulate() {
    }

    override fun toJson(): JsonObject = super.toJson().apply {
        addProperty("URI", exportId)
        addProperty("NUM_OF_IN", inputConnectors.size)
        addProperty("NUM_OF_OUT", outputConnectors.size)
    }

    /**
     * Returns an empty list until a simulation is bound.
     */
    fun getComponents(): List<Component> = simulation?.components ?: emptyList()

    fun bindSimulation(simulation: IntegratedSimulation?) {
        this.simulation = simulation
        // Binding null clears the simulation but leaves the previous circuitName and connector
        // lists as they were.
        if (simulation != null) {
            circuitName = simulation.circuitName

            val adapters = simulation.components.filter {
                it is InputAdapterComponent || it is OutputAdapterComponent
            }
            // The else branch cannot match after the filter above. It only keeps the when
            // exhaustive, and filterNotNull strips its nulls.
            connectors = adapters.map {
                when (it) {
                    is InputAdapterComponent ->
                        InputConnector(it, it.getInputLocation(), it.name.orEmpty()).also { connector ->
                            it.setConnector(connector)
                        }
                    is OutputAdapterComponent ->
                        OutputConnector(this, it.getOutputLocation(), it.name.orEmpty(), it.signal).also { connector ->
                            it.setConnector(connector)
                        }
                    else -> null
                }
            }.filterNotNull()
            // Both lists keep component order, so components [in A, out B, in C] give inputs [A,
            // C] and outputs [B].
            inputConnectors = connectors.filterIsInstance<InputConnector>()
            outputConnectors = connectors.filterIsInstance<OutputConnector>()
        }
    }
}
