/*
 * Builds components from a JSON array and connects them in two passes on Dispatchers.Default. The
 * first pass creates each entry through ComponentFactory, adds it to the simulation and keeps its
 * non-empty INPUTS array keyed by component index. The second pass runs only after every component
 * exists, so an input may name a component that appears later in the array. At the end, a
 * CircuitSimulation publishes its full component list. Cancellation is checked before each
 * element, and components added before cancellation stay in the simulation.
 */
package com.lanvevan.garsazo.ioManagers.unmarshaller

import android.content.res.Resources
import android.util.SparseArray
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lanvevan.garsazo.simulation.CircuitSimulation
import com.lanvevan.garsazo.simulation.ISimulation
import com.lanvevan.garsazo.simulation.IntegratedCircuit
import com.lanvevan.garsazo.simulation.components.ComponentFactory
import com.lanvevan.garsazo.simulation.components.IComponentBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.isActive
import timber.log.Timber

class ComponentUnmarshaller(
    private val componentFactory: ComponentFactory,
) {

    suspend fun unmarshalAndConnect(array: JsonArray, simulation: ISimulation) =
        withContext(Dispatchers.Default) {
            val inputsMap = SparseArray<JsonArray>()
            for (componentData in array) {
                if (!isActive) break

                // A failing entry, such as one that is not a JSON object, is logged and skipped,
                // so the rest of the array still loads.
                try {
                    val unmarshalledComponent =
                        unmarshalComponent(componentData as JsonObject, simulation)
                    if (unmarshalledComponent != null) {
                        simulation.addComponent(unmarshalledComponent.first)
                        // A component without an index gets no connections; with a duplicate
                        // index, SparseArray.put keeps the later entry's inputs.
                        unmarshalledComponent.first.index?.let {
                            if (unmarshalledComponent.second.size() > 0) {
                                inputsMap.put(it, unmarshalledComponent.second)
                            }
                        }
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }

            for (index in 0 until inputsMap.size()) {

                if (!isActive) return@withContext
                // Each lookup is a linear search that takes the first component whose index
                // matches.
                val componentBase = simulation.components.find { component ->
                    component.index == inputsMap.keyAt(index)
                }
                if (componentBase != null) {

                    // CONNECTOR_ID counts only connectors whose index is 0; for example,
                    // CONNECTOR_ID 1 selects the second such connector.
                    val allConnectors = componentBase.connectors.filter { it.index == 0 }
                    val currentComponentInputs = inputsMap.valueAt(index)
                    currentComponentInputs.forEach { input ->
                        val inputJson = input as JsonObject
                        val connectorId = inputJson["CONNECTOR_ID"]?.asInt ?: return@forEach

                        // Out-of-range ids, and inputs missing any key, are skipped without
                        // logging.
                        if (connectorId >= 0 && connectorId < allConnectors.size) {

                            val otherComponentIndex =
                                inputJson["OTHER_COMPONENT"]?.asInt ?: return@forEach

                            val otherConnectorId =
                                inputJson["OTHER_CONNECTOR_ID"]?.asInt ?: return@forEach

                            val otherComponent = simulation.components
                                .find { it.index == otherComponentIndex }

                            if (otherComponent != null) {
                                // OTHER_CONNECTOR_ID counts the other component's connectors whose
                                // index is 1, and the input connector is connected to the one
                                // selected.
                                val otherComponentOutputs = otherComponent.connectors
                                    .filter { it.index == 1 }

                                if (otherConnectorId >= 0 &&
                                    otherConnectorId < otherComponentOutputs.size
                                ) {
                                    allConnectors[connectorId]
                                        .connectTo(otherComponentOutputs[otherConnectorId])
                                }
                            }
                        }
                    }
                }
            }

            // Only a CircuitSimulation publishes the finished list, and it does so even when the
            // loop above found no inputs.
            if (simulation is CircuitSimulation) {
                simulation.componentsSubject.onNext(simulation.components)
            }
        }

    @Suppress("IMPLICIT_CAST_TO_ANY")
    private suspend fun unmarshalComponent(
        componentJson: JsonObject,
        simulation: ISimulation,
    ): Pair<IComponentBase, JsonArray>? {
        // A missing ID, type, X or Y returns null, so the caller skips the entry without logging
        // it.
        val id = componentJson["ID"]?.asInt ?: return null

        var type = (componentJson["TAG"] ?: componentJson["TYPE"])
            ?.asString ?: return null

        // Stored coordinates are scaled by the system display density; for example, X 100 at
        // density 2.0 becomes 200.
        val screenDensity = (Resources.getSystem().displayMetrics.density)
        val x = componentJson["X"]?.asFloat?.times(screenDensity) ?: return null
        val y = componentJson["Y"]?.asFloat?.times(screenDensity) ?: return null
        // A missing INPUTS becomes an empty array, which the caller does not record.
        val inputs = componentJson.getAsJsonArray("INPUTS") ?: JsonArray()

        // Inside an integrated circuit, buttons and bulbs become its input and output adapters
        when {
            simulation is IntegratedCircuit -> when (type) {
                "PULSE_BUTTON", "TOGGLE_BUTTON" -> type = "IC_INPUT_ADAPTER"
                "LIGHT_BULB" -> type = "IC_OUTPUT_ADAPTER"
            }
        }

        val arguments: JsonObject? = componentJson.getAsJsonObject("ARGUMENTS")

        // When the factory returns null for a type, the entry is skipped the same way.
        val componentToReturn: IComponentBase =
            componentFactory.create(simulation, type, x, y, arguments, id) ?: return null
        return Pair(componentToReturn, inputs)
    }
}
