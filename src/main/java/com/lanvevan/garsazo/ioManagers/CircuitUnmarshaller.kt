/*
 * Rebuilds a circuit from Gson JSON. unmarshallCircuit parses the root and reads the HEADER into
 * the circuit. It then registers DEPENDENCIES as CircuitDependency entries and builds the
 * COMPONENTS. Components are built in two passes: each entry is first created and added, and only
 * then are connections wired, so a connection may name a component that appears later in the
 * array. loadIntegratedCircuit later fills an IntegratedCircuit from its dependency's JSON.
 * Root-level failures go to the PublishSubject through onError, while a bad component or
 * dependency entry is caught, logged and skipped.
 */
package com.lanvevan.garsazo.ioManagers

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.util.SparseArray
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lanvevan.garsazo.newEngine.Circuit
import com.lanvevan.garsazo.newEngine.ICircuit
import com.lanvevan.garsazo.newEngine.IntegratedCircuit
import com.lanvevan.garsazo.newEngine.components.ComponentFactory
import com.lanvevan.garsazo.newEngine.components.IComponentBase
import com.lanvevan.garsazo.newEngine.helpers.CircuitDependency
import io.reactivex.subjects.PublishSubject
import timber.log.Timber
import java.io.File

/**
 * Holds a ComponentFactory built from the same Context; the Context also supplies the app data
 * directory where dependency files are looked up.
 */
class CircuitUnmarshaller(private val context: Context) {
    private val componentFactory = ComponentFactory(context)

    /**
     * Pass one adds components and buffers each one's INPUTS array by ID; pass two wires
     * connections. A component with a null ID or an empty INPUTS array is not buffered, and a
     * duplicate ID overwrites the earlier buffer entry.
     */
    private fun unmarshallComponents(componentsJsonArray: JsonArray, circuit: ICircuit) {
        val connectorsJsonBuffer = SparseArray<JsonArray>()

        for (componentElement in componentsJsonArray) {
            try {
                // A non-object element throws ClassCastException here, which the catch below logs
                // before moving on to the next element.
                val componentJsonObject = componentElement as JsonObject
                val component = unmarshallComponent(componentJsonObject, circuit) ?: continue

                circuit.addComponent(component.first)
                val componentId = component.first.id

                if (componentId != null && component.second.size() > 0)
                    connectorsJsonBuffer.put(componentId, component.second)
            } catch (ex: Exception) {
                Timber.b("unmarshallComponentsException: $ex")
            }
        }

        // This pass runs only after every component has been added, so a lookup by ID can reach
        // any component in the array.
        for (i in 0 until connectorsJsonBuffer.size()) {
            val fromComponentId = connectorsJsonBuffer.keyAt(i)
            val fromComponent = circuit.components.firstOrNull { it.id == fromComponentId }
                    ?: continue

            // connector kind 0 = output, 1 = input
            val outputs = fromComponent.connectors.filter { it.index == 0 }
            val connections = connectorsJsonBuffer.valueAt(i)

            for (connectionElement in connections) {
                val connectionJsonObject = connectionElement as JsonObject
                // CONNECTOR_ID is a position in the filtered outputs list, so with 3 outputs, ID 3
                // or -1 is skipped.
                val fromOutputId = connectionJsonObject.get("CONNECTOR_ID")?.asInt ?: continue

                if (fromOutputId < 0 || fromOutputId >= outputs.size)
                    continue

                val toComponentId = connectionJsonObject.get("OTHER_COMPONENT")?.asInt ?: continue
                val toInputId = connectionJsonObject.get("OTHER_CONNECTOR_ID")?.asInt ?: continue
                val toComponent = circuit.components.firstOrNull { it.id == toComponentId }
                        ?: continue

                val fromOutput = outputs[fromOutputId]
                val toInputs = toComponent.connectors.filter { it.index == 1 }

                // OTHER_CONNECTOR_ID is likewise a position among the target's connectors with
                // index 1; out-of-range values drop that single connection.
                if (toInputId < 0 || toInputId >= toInputs.size)
                    continue

                fromOutput.canConnectTo(toInputs[toInputId])
            }
        }

        // Only a Circuit exposes componentsSubject, so filling an IntegratedCircuit body ends
        // without this call.
        if (circuit is Circuit)
            circuit.componentsSubject.a(circuit.components)
    }

    /**
     * Returns null when ID, a tag or X/Y is missing, with TAG taking precedence over TYPE. X and Y
     * are multiplied by the system display density, so X = 100 at density 2.0 gives 200. A missing
     * INPUTS array becomes an empty one, which pass one does not buffer.
     */
    fun unmarshallComponent(componentJsonObject: JsonObject, circuit: ICircuit): Pair<IComponentBase, JsonArray>? {
        val id = componentJsonObject.get("ID")?.asInt ?: return null
        val tag = componentJsonObject
                .get("TAG")
                ?: componentJsonObject.get("TYPE")
                ?: return null
        var componentType = tag.asString ?: return null

        Timber.a("unmarshalComponent: $componentType")

        val viewScale = Resources.getSystem().displayMetrics.density
        val x = (componentJsonObject["X"]?.asFloat ?: return null) * viewScale
        val y = (componentJsonObject["Y"]?.asFloat ?: return null) * viewScale

        val inputsJsonArray = componentJsonObject.getAsJsonArray("INPUTS") ?: JsonArray()

        // Inside an integrated circuit, buttons become input adapters and bulbs become output
        // adapters, and every other type is left unchanged.
        if (circuit is IntegratedCircuit) {
            componentType = when (componentType) {
                "PULSE_BUTTON", "TOGGLE_BUTTON" -> "IC_INPUT_ADAPTER"
                "LIGHT_BULB" -> "IC_OUTPUT_ADAPTER"
                else -> componentType
            }
        }

        // ARGUMENTS is optional; without it the factory is called with its default arguments.
        val arguments = componentJsonObject.getAsJsonObject("ARGUMENTS")

        val component = (if (arguments != null)
            componentFactory.createComponent(circuit, componentType, x, y, arguments, id)
        else
            componentFactory.createComponent(circuit, componentType, x, y, id = id))
                ?: return null

        return Pair(component, inputsJsonArray)
    }

    /**
     * Each key is both the circuit ID and a file name under dataDir/files. When that file parses
     * to an object, it replaces the embedded JSON and fromDevice is set. Nested DEPENDENCIES are
     * then removed from whichever JSON is kept.
     */
    fun unmarshallDependencies(dependenciesJsonArray: JsonObject): HashMap<String, CircuitDependency> {
        val notArrived = HashMap<String, CircuitDependency>()

        for (key in dependenciesJsonArray.keySet()) {
            try {
                val dependencyJsonObject = dependenciesJsonArray[key].asJsonObject
                val dependency = CircuitDependency(key, false, dependencyJsonObject)
                val path = context.applicationInfo.dataDir + "/files/" + key
                val filesHelper = FilesHelper()
                val baseDir = File(context.applicationInfo.dataDir + "/files/")
                // A key that resolves outside the files directory, such as one containing "..",
                // yields no file, so the embedded JSON is kept.
                val file = if (isInsideDirectory(baseDir, File(path))) filesHelper.a(path) else null
                val fileJSON = file?.let { filesHelper.a(it) }
                val fileElement = fileJSON?.let { JsonParser().parse(it)?.asJsonObject }

                if (fileElement != null) {
                    dependency.fromDevice = true
                    dependency.circuitJson = fileElement
                }

                dependency.circuitJson.remove("DEPENDENCIES")
                notArrived[dependency.circuitID] = dependency
            } catch (ex: Exception) {
                Timber.a("dependenciesJsonArray item: $ex")
            }
        }

        return notArrived
    }

    /**
     * Canonical paths resolve ".." and symbolic links. The appended separator stops a sibling such
     * as "files2" from matching "files", and the base directory itself never matches.
     */
    private fun isInsideDirectory(base: File, target: File): Boolean {
        val basePath = base.canonicalPath + File.separator
        return target.canonicalPath.startsWith(basePath)
    }

    /**
     * Walks the tree depth-first, and the first occurrence of a key wins. It mutates the given
     * objects by removing their DEPENDENCIES before adding them to out.
     */
    private fun flattenDependencies(dependencies: JsonObject, out: JsonObject) {
        for (key in dependencies.keySet()) {
            val dependency = dependencies.get(key).asJsonObject
            val nestedDependencies = dependency.get("DEPENDENCIES")?.asJsonObject
            dependency.remove("DEPENDENCIES")

            if (!out.has(key)) {
                out.add(key, dependency)
            }

            if (nestedDependencies != null) {
                flattenDependencies(nestedDependencies, out)
            }
        }
    }

    /**
     * When either HEADER or COMPONENTS is absent, the circuit is marked enabled with no
     * components; otherwise enabled is left untouched here.
     */
    private fun unmarshallIntegratedCircuitBody(jsonObject: JsonObject, circuit: IntegratedCircuit) {
        val header = jsonObject.get("HEADER")?.asJsonObject ?: run {
            circuit.enabled = true
            return
        }

        header.get("LABEL")?.asString?.let { circuit.label = it }
        header.get("COLOR")?.asString?.let { circuit.color = Color.parseColor(it) }

        val componentsJsonArray = jsonObject.get("COMPONENTS")?.asJsonArray

        if (componentsJsonArray != null) {
            unmarshallComponents(componentsJsonArray, circuit)
        } else {
            circuit.enabled = true
        }
    }

    /**
     * The dependency JSON is looked up on the circuit that contains this integrated circuit, keyed
     * by its circuitId.
     */
    fun loadIntegratedCircuit(integratedCircuit: IntegratedCircuit) {
        val circuitId = integratedCircuit.circuitId
        val dependency = integratedCircuit.circuit.loadDependency(circuitId)

        if (dependency != null)
            unmarshallIntegratedCircuitBody(dependency.circuitJson, integratedCircuit)
        else {
            integratedCircuit.enabled = true
        }
    }

    /**
     * Dependencies are registered on the circuit before any component is created, and the subject
     * is completed only after components are built.
     */
    fun unmarshallCircuit(serializedCircuit: String, circuit: Circuit, onResultSubject: PublishSubject<String>) {
        // A parse failure or a non-object root both end here with JSON_ERROR before any state on
        // the circuit is changed.
        val root = try { JsonParser().parse(serializedCircuit)?.asJsonObject } catch (ex: Exception) { null } ?:
            return onResultSubject.onError(Throwable("JSON_ERROR"))
        val header = root.get("HEADER")?.asJsonObject ?:
            return onResultSubject.onError(Throwable("NO_HEADER"))
        // A missing APP_VERSION defaults to 77, which is at least 67, so such files take the
        // direct branch below.
        val version = header.get("APP_VERSION")?.asInt ?: 77

        header.get("LABEL")?.asString?.let { circuit.messageLiveData.a(it) }
        val isIC = (header.get("TAG") ?: header.get("TYPE"))?.asString == "IC"
        circuit.flagLiveData.a(isIC)

        header.get("COLOR")?.asString?.let { circuit.counterLiveData.a(Color.parseColor(it)) }

        // For example, version 66 collects every nested level into temp first, and version 67
        // passes the object straight through.
        var notArrived = root.get("DEPENDENCIES")?.asJsonObject?.let {
            // older files nest dependencies inside each other
            if (version < 67) {
                val temp = JsonObject()
                flattenDependencies(it, temp)
                unmarshallDependencies(temp)
            } else {
                unmarshallDependencies(it)
            }
        }

        notArrived?.let { circuit.addDependencies(it) }
        root.get("COMPONENTS")?.asJsonArray?.let { unmarshallComponents(it, circuit) }

        // This is reached even when some components or connections were skipped along the way.
        onResultSubject.a()
    }
}
