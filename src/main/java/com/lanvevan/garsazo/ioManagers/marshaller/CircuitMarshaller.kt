/*
 * Builds the JSON for a simulated circuit as a HEADER, a COMPONENTS array and a DEPENDENCIES
 * object. ComponentMarshaller serializes each component. The component list is read under a lock
 * on circuit.components. DependencyLoader supplies the dependencies, which are filtered to the
 * export ids of integrated circuits that the circuit uses directly or through nesting.
 */
package com.lanvevan.garsazo.ioManagers.marshaller

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lanvevan.garsazo.ioManagers.DependencyLoader
import com.lanvevan.garsazo.simulation.CircuitSimulation
import com.lanvevan.garsazo.simulation.components.Component
import com.lanvevan.garsazo.simulation.components.IComponentBase
import com.lanvevan.garsazo.simulation.components.implementation.integratedCircuitComponent.IntegratedCircuitComponent
import javax.inject.Inject

class CircuitMarshaller @Inject constructor(
    private val componentMarshaller: ComponentMarshaller,
    private val dependencyLoader: DependencyLoader,
) {
    // Collects ids of integrated circuits used here, including nested ones
    private fun collectIntegratedCircuitIds(components: List<IComponentBase>): Set<String> {
        // Component wrappers are unwrapped to parentComponent before the type check; the set drops
        // repeats, so an IC used several times, or nested inside two others, appears once.
        val ids = mutableSetOf<String>()
        components
            .filter { it.name == "INTEGRATED_CIRCUIT" }
            .forEach { componentBase ->
                val baseComponent = when (componentBase) {
                    is Component -> componentBase.parentComponent
                    else -> componentBase
                }
                if (baseComponent is IntegratedCircuitComponent) {
                    val circuit = baseComponent.integratedCircuit
                    ids.add(circuit.exportId)
                    // Recurses into the nested circuit's own components, so the recursion depth
                    // matches the nesting depth.
                    ids.addAll(collectIntegratedCircuitIds(circuit.components))
                }
            }
        return ids
    }

    fun marshalCircuit(circuit: CircuitSimulation): JsonObject {
        val json = JsonObject()
        val header = JsonObject()
        // isIntegratedCircuit decides both the tag and whether a COLOR entry is written.
        header.addProperty("TAG", if (circuit.isIntegratedCircuit) "IC" else "PROJECT")
        header.addProperty("APP_VERSION", 98)
        if (circuit.isIntegratedCircuit) {
            // The mask drops the alpha byte and six hex digits are kept: color 0xFF00FF00 gives
            // "#00FF00".
            val colorValue = String.format("#%06X", 0xFFFFFF and circuit.color)
            header.addProperty("COLOR", colorValue)
        }
        json.add("HEADER", header)

        // Buttons first, then light bulbs (both ordered by vertical position), then the rest
        val components = JsonArray()
        // The lock is held across all three passes so they read one consistent list against any
        // code that locks on the same object.
        synchronized(circuit.components) {
            circuit.components
                .filter { it.name == "TOGGLE_BUTTON" || it.name == "PULSE_BUTTON" }
                .sortedBy { it.position.y }
                .forEach {
                    // A null result skips this component instead of failing the whole export.
                    val componentJsonObject = componentMarshaller.marshalComponent(it) ?: return@forEach
                    components.add(componentJsonObject)
                }
            circuit.components
                .filter { it.name == "LIGHT_BULB" }
                .sortedBy { it.position.y }
                .forEach {
                    val componentJsonObject = componentMarshaller.marshalComponent(it) ?: return@forEach
                    components.add(componentJsonObject)
                }
            // This filter is the complement of the two above, so each component falls into exactly
            // one of the three passes.
            circuit.components
                .filter {
                    (it.name != "TOGGLE_BUTTON" &&
                        it.name != "PULSE_BUTTON" &&
                        it.name != "LIGHT_BULB")
                }
                .forEach {
                    val componentJsonObject = componentMarshaller.marshalComponent(it) ?: return@forEach
                    components.add(componentJsonObject)
                }
        }
        json.add("COMPONENTS", components)

        val dependencies = JsonObject()
        // The list is locked again for the walk, because the lock above has already been released.
        val usedIntegratedCircuitIds = synchronized(circuit.components) {
            collectIntegratedCircuitIds(circuit.components)
        }
        // Only dependencies whose key equals a collected export id are copied; the rest are left
        // out of the file.
        dependencyLoader.getDependencies().forEach { (key, dependency) ->
            if (usedIntegratedCircuitIds.contains(key)) {
                dependencies.add(key, dependency.data)
            }
        }
        json.add("DEPENDENCIES", dependencies)

        return json
    }
}
