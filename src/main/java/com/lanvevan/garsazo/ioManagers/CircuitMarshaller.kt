/*
 * Turns a circuit into pretty-printed JSON with three parts: a header, the components, and the
 * stored definitions of the integrated circuits it uses. Each component becomes an object holding
 * its position in dp, its input wiring by connector index, and optional arguments. Dependency URIs
 * are gathered by recursing through the stored dependency JSON. These lookups always use the
 * circuit passed to the constructor, even inside marshal, which takes its own circuit.
 * marshalDependency writes one stored dependency together with the nested dependencies it reaches.
 */
package com.lanvevan.garsazo.ioManagers

import android.content.res.Resources
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lanvevan.garsazo.newEngine.Circuit
import com.lanvevan.garsazo.newEngine.ICircuit
import com.lanvevan.garsazo.newEngine.components.Component
import com.lanvevan.garsazo.newEngine.components.IComponentBase
import com.lanvevan.garsazo.newEngine.components.implementation.integratedCircuitComponent.IntegratedCircuitComponent
import com.lanvevan.garsazo.newEngine.connectors.inputConnector.InputConnectorImpl
import com.lanvevan.garsazo.newEngine.connectors.outputConnector.OutputConnector
import com.lanvevan.garsazo.newEngine.helpers.ComponentOption
import com.lanvevan.garsazo.newEngine.helpers.ComponentOptionsManager

class CircuitMarshaller(private val circuit: ICircuit) {

    /**
     * Positions are divided by the system display density, so x = 300 px at density 2.0 is written
     * as 150.
     */
    private fun serializeComponent(baseComponent: IComponentBase): JsonObject {
        val resources = Resources.getSystem()
        val density: Float = resources.displayMetrics.density
        val json = JsonObject()
        json.addProperty("ID", baseComponent.id)
        json.addProperty("TAG", baseComponent.label)


        fun pxToDp(px: Float) = px / density
        val dpx = pxToDp(baseComponent.position.x)
        val dpy = pxToDp(baseComponent.position.y)
        json.addProperty("X", dpx)
        json.addProperty("Y", dpy)

        // Connectors with index 0 are taken as inputs, and the cast assumes each of them is an
        // InputConnectorImpl.
        val inputConnectors = baseComponent.connectors
            .filter { connector -> connector.index == 0 }
            .map { connector ->
                connector as InputConnectorImpl

            }
        val inputs = JsonArray()

        inputConnectors.filter { it.isConnected() }.forEach {
            val input = JsonObject()
            // The index counts unconnected inputs too, so if only the third of three inputs is
            // connected it gets CONNECTOR_ID 2. OTHER_CONNECTOR_ID is likewise the position among
            // the other component's OutputConnector entries.
            input.addProperty("CONNECTOR_ID", inputConnectors.indexOf(it))
            val outputOtherConnector = it.outputConnector
            // A connected input whose outputConnector is null adds no entry to INPUTS.
            outputOtherConnector?.let { nonNullOutputConnector ->
                input.addProperty(
                    "OTHER_COMPONENT",
                    nonNullOutputConnector.component.id
                )
                val otherComponentConnectors = nonNullOutputConnector.component
                    .connectors
                    .filter { connector -> connector is OutputConnector }
                input.addProperty(
                    "OTHER_CONNECTOR_ID",
                    otherComponentConnectors.indexOf(nonNullOutputConnector)
                )
                inputs.add(input)


            }
        }
        json.add("INPUTS", inputs)


        val arguments: JsonObject = baseComponent.toJson()
        val manager = ComponentOptionsManager()
        if (manager.isOptionAllowed(
                ComponentOption.OPTION_ADD_REMOVE_INPUT,
                baseComponent
            )
        ) {
            // IN is written only for components allowed to add or remove inputs that have more
            // than two inputs: 3 inputs writes "IN": 3, while 2 writes nothing.
            val numberOfInputs = baseComponent.connectors.filter { it.index == 0 }.size
            if (numberOfInputs > 2) {
                arguments.addProperty("IN", numberOfInputs)
            }
        }
        // An empty arguments object is left out, so ARGUMENTS appears only when there is something
        // in it.
        if (arguments.size() != 0) {
            json.add("ARGUMENTS", arguments)
        }

        return json
    }

    /**
     * Collects the URI of each INTEGRATED_CIRCUIT entry in the given JSON's COMPONENTS array, and
     * recurses into that URI's stored dependency JSON. If the constructor circuit is not a
     * Circuit, the result is an empty set.
     */
    private fun findDependencyUris(circuitJson: JsonObject): Set<String> {
        val knownDependencies = circuit as? Circuit ?: return linkedSetOf()
        val visited = linkedSetOf<String>()

        val components = circuitJson["COMPONENTS"].asJsonArray
        val icComponents = components.filter {
            it is JsonObject && it["TAG"]?.asString == "INTEGRATED_CIRCUIT"
        }

        icComponents.forEach { component ->
            val uri = component.asJsonObject["ARGUMENTS"]?.asJsonObject
                ?.get("URI")?.asString ?: return@forEach

            // A URI listed more than once in the same array is expanded only the first time.
            if (visited.add(uri)) {
                knownDependencies.dependencies[uri]?.circuitJson?.let { dependencyJson ->
                    visited.addAll(findDependencyUris(dependencyJson))
                }
            }
        }

        return visited
    }

    private fun collectIntegratedCircuitUris(components: List<IComponentBase>): Set<String> {
        val uris = linkedSetOf<String>()

        // Wrapping Component instances are replaced by their parentComponent, so the
        // IntegratedCircuitComponent behind a wrapper is still found.
        components
            .filter { it.label == "INTEGRATED_CIRCUIT" }
            .map { if (it is Component) it.parentComponent else it }
            .filterIsInstance<IntegratedCircuitComponent>()
            .forEach { icComponent ->
                uris.add(icComponent.integratedCircuit.uri)
                uris.addAll(findDependencyUris(icComponent.integratedCircuit.toJson()))
            }

        return uris
    }

    fun marshal(circuit: Circuit): String {
        fun getHeader(): JsonObject {
            // A true flag marks the IC editor, which tags the header IC and adds COLOR and LABEL.
            val isIcEditor = circuit.flagLiveData.value == true

            return JsonObject().apply {
                addProperty("TAG", if (isIcEditor) "IC" else "PROJECT")
                addProperty("APP_VERSION", 77)

                if (isIcEditor) {
                    circuit.counterLiveData.value?.let { argb ->
                        val rgb = argb and 0x00FFFFFF
                        addProperty("COLOR", String.format("#%06X", rgb))
                    }

                    circuit.messageLiveData.value?.let {
                        addProperty("LABEL", it)
                    }
                }
            }
        }

        // Buttons first, then light bulbs (both ordered top to bottom), then everything else
        fun getComponents(): JsonArray {
            val jsonArray = JsonArray()
            // The three passes run under the lock on the components list, so they all read the
            // same contents, as long as writers lock the same list.
            synchronized(circuit.components) {
                val gestureComponents = circuit.components.filter { component ->
                    component.label == "TOGGLE_BUTTON" || component.label == "PULSE_BUTTON"
                }
                val first = gestureComponents.sortedBy { component -> component.position.y }
                first.forEach {
                    jsonArray.add(serializeComponent(it))
                }

                val lights =
                    circuit.components.filter { component -> component.label == "LIGHT_BULB" }
                val second = lights.sortedBy { component -> component.position.y }
                second.forEach {
                    jsonArray.add(
                        serializeComponent(it)
                    )
                }

                // All remaining components keep their list order; only buttons and light bulbs are
                // sorted by y.
                val otherComponents = circuit.components.filter { component ->
                    component.label != "TOGGLE_BUTTON" && component.label != "PULSE_BUTTON" && component.label != "LIGHT_BULB"
                }
                otherComponents.forEach {
                    jsonArray.add(
                        serializeComponent(it)
                    )
                }
            }
            return jsonArray
        }

        fun getDependencies(): JsonObject {
            val knownDependencies = JsonObject()
            // Stored dependencies that no integrated circuit reaches, directly or through nesting,
            // are left out of the output.
            val usedDeps = collectIntegratedCircuitUris(circuit.components)
            circuit.dependencies.forEach { (uri, dependency) ->
                if (uri in usedDeps) knownDependencies.add(uri, dependency.circuitJson)
            }
            return knownDependencies
        }

        // The output has the top-level keys HEADER, COMPONENTS and DEPENDENCIES.
        return GsonBuilder()
            .setPrettyPrinting()
            .create()
            .toJson(
                JsonObject().apply {
                    add("HEADER", getHeader())
                    add("COMPONENTS", getComponents())
                    add("DEPENDENCIES", getDependencies())
                },
            )
    }

    /**
     * Returns "" when the constructor circuit is not a Circuit. Nested URIs that have no stored
     * entry are skipped rather than written as null.
     */
    fun marshalDependency(dependencyUri: String): String {
        val knownDependencies = circuit as? Circuit ?: return ""
        val dependencyJson =
            knownDependencies.dependencies[dependencyUri]?.circuitJson ?: JsonObject()
        val usedDependencyUris = findDependencyUris(dependencyJson)
        val usedDependencies = JsonObject()
        usedDependencyUris.forEach {
            val json = knownDependencies.dependencies[it]?.circuitJson ?: return@forEach
            usedDependencies.add(it, json)
        }
        dependencyJson.add("DEPENDENCIES", usedDependencies)

        return GsonBuilder()
            .setPrettyPrinting()
            .create()
            .toJson(dependencyJson)
    }
}
