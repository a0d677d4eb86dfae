/*
 * Reads one saved circuit from JSON into a CircuitSimulation in a fixed order: header settings,
 * then dependencies, then components. The optional header decides whether the simulation is an
 * integrated circuit and may set its color. The DEPENDENCIES object goes to
 * DependenciesUnmarshaller before any component is created, and the COMPONENTS array goes last to
 * ComponentUnmarshaller, which builds and wires the components.
 */
package com.lanvevan.garsazo.ioManagers.unmarshaller

import android.graphics.Color
import com.google.gson.JsonObject
import com.lanvevan.garsazo.simulation.CircuitSimulation
import com.lanvevan.garsazo.simulation.components.ComponentFactory
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope

class CircuitUnmarshaller @Inject constructor(
    private val dependenciesUnmarshaller: DependenciesUnmarshaller,
    componentFactory: ComponentFactory,
) {

    companion object {
        private const val APP_VERSION = "APP_VERSION"
        private const val HEADER = "HEADER"
        private const val DEPENDENCIES = "DEPENDENCIES"
        private const val COMPONENTS = "COMPONENTS"

        private const val COLOR = "COLOR"
    }

    private val componentUnmarshaller = ComponentUnmarshaller(componentFactory)

    suspend fun unmarshallCircuit(circuitData: JsonObject, circuitSimulation: CircuitSimulation) =
        coroutineScope {

            val header: JsonObject? = circuitData.get(HEADER)?.asJsonObject
            header?.let { headerJson ->
                headerJson[APP_VERSION]?.asInt
                // "TAG" wins over "TYPE"; if both are absent, the tag is null and
                // isIntegratedCircuit is set to false.
                val tag = headerJson["TAG"] ?: headerJson["TYPE"]
                circuitSimulation.isIntegratedCircuit = tag?.asString == "IC"
                // Color.parseColor throws IllegalArgumentException for an unrecognized string, and
                // that exception leaves this function.
                headerJson[COLOR]?.asString?.let { circuitSimulation.color = Color.parseColor(it) }
            }

            circuitData[DEPENDENCIES]?.asJsonObject?.let {
                dependenciesUnmarshaller.unmarshalDependencies(it)
            }

            // Without a COMPONENTS array, the header and dependencies are still applied and the
            // function returns here.
            val components = circuitData[COMPONENTS]?.asJsonArray ?: return@coroutineScope
            componentUnmarshaller.unmarshalAndConnect(components, circuitSimulation)
        }
}
