/*
 * Builds an IntegratedCircuit for a CircuitIdentity by asking the DependencyLoader for its stored
 * content. When nothing is loaded, it returns a placeholder circuit flagged notFound. Otherwise it
 * names the circuit from the content and then fills it from the JSON: the header colour, then the
 * dependencies, then the components. The components are built and wired into the same circuit
 * instance by the shared ComponentUnmarshaller.
 */
package com.lanvevan.garsazo.ioManagers.unmarshaller

import android.graphics.Color
import com.google.gson.JsonObject
import com.garsazo.domain.entity.circuits.CircuitIdentity
import com.lanvevan.garsazo.ioManagers.DependencyLoader
import com.lanvevan.garsazo.simulation.ISimulation
import com.lanvevan.garsazo.simulation.IntegratedCircuit
import kotlinx.coroutines.coroutineScope

class IntegratedCircuitUnmarshaller(private val dependencyLoader: DependencyLoader, private val componentUnmarshaller: ComponentUnmarshaller) {


    /**
     * COLOR, DEPENDENCIES and COMPONENTS are read only when HEADER exists. The circuit is marked
     * not found here only when HEADER or COMPONENTS is absent.
     */
    private suspend fun unmarshalIntegratedCircuit(json: JsonObject, integratedCircuit: IntegratedCircuit) {
        // coroutineScope returns only after any child coroutines started inside it have completed,
        // so the circuit is fully populated when this function returns.
        coroutineScope {
            with(integratedCircuit) {
                val headerJson = json["HEADER"]?.asJsonObject
                if (headerJson != null) {
                    // A COLOR string that Color.parseColor can't read throws
                    // IllegalArgumentException, which ends the whole load.
                    headerJson["COLOR"]?.asString?.let { setColor(Color.parseColor(it)) }
                    // A fresh DependenciesUnmarshaller is made for each call but shares this
                    // class's loader; dependencies are handled before the components are
                    // unmarshalled.
                    json["DEPENDENCIES"]?.asJsonObject?.let { DependenciesUnmarshaller(dependencyLoader).unmarshalDependencies(it) }
                    val componentsJson = json["COMPONENTS"]?.asJsonArray
                    if (componentsJson != null) {
                        // The circuit itself is passed as the target, so components are added and
                        // connected directly on it.
                        componentUnmarshaller.unmarshalAndConnect(componentsJson, this)
                    } else {
                        notFound = true
                    }
                } else {
                    notFound = true
                }
            }
        }
    }

    suspend fun obtainIntegratedCircuit(
            circuitIdentity: CircuitIdentity,
            simulation: ISimulation
    ): IntegratedCircuit {
        // A null result means no content exists for this identity.
        val circuitContent = dependencyLoader.loadDependency(circuitIdentity)
        // Missing content still yields a placeholder circuit marked not found, named "error" for a
        // CircuitId or after the export id for an ExportId.
        if (circuitContent == null) {
            val errorCircuit = when (circuitIdentity) {
                is CircuitIdentity.CircuitId -> {
                    IntegratedCircuit(simulation, "error")
                }
                is CircuitIdentity.ExportId -> {
                    IntegratedCircuit(simulation, circuitIdentity.exportId)
                }
            }
            errorCircuit.notFound = true
            return errorCircuit
        }
        // The name is set before unmarshalling, and any notFound flag is set during it, so the
        // caller receives the circuit with both already applied.
        return IntegratedCircuit(simulation, circuitContent.exportId).apply {
            name = circuitContent.name
            unmarshalIntegratedCircuit(circuitContent.data, this)
        }
    }


}
