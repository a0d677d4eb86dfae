/*
 * Reads a circuit JSON object in a fixed order: it applies the header color to the simulation,
 * then passes the DEPENDENCIES object on, then builds and wires the COMPONENTS array, skipping
 * each section whose key is absent.
 */
package com.garsazo.simulation.unmarshaller

import com.google.gson.JsonObject
import com.garsazo.simulation.CircuitSimulation
import javax.inject.Inject

class CircuitUnmarshaller @Inject constructor(
    private val dependenciesUnmarshaller: DependenciesUnmarshaller,
    private val componentsUnmarshaller: ComponentsUnmarshaller
) {

    suspend fun unmarshallCircuit(
        circuitJSON: JsonObject,
        simulation: CircuitSimulation
    ) {
        circuitJSON["HEADER"]?.asJsonObject?.get("COLOR")?.asString?.let(simulation::setColor)
        circuitJSON["DEPENDENCIES"]?.asJsonObject?.let { dependenciesUnmarshaller.unmarshallDependencies(it) }
        circuitJSON["COMPONENTS"]?.asJsonArray
            ?.let { componentsUnmarshaller.unmarshalAndConnect(it, simulation) }
    }

}
