/*
 * Creates every component in a JSON array for a CircuitSimulation or an IntegratedSimulation, then
 * wires them together. A first pass builds each component, resolves the inner simulation of
 * integrated circuits, records non-empty INPUTS arrays by component id and initializes the
 * component. The collected list then goes to the components storage or into the integrated
 * simulation's own list. A second pass looks up both ends of each recorded input among the
 * available components and creates connected wires, which are stored only for a CircuitSimulation.
 * Wiring waits until all components exist, so an input may name a component that appears later in
 * the array.
 */
package com.garsazo.simulation.unmarshaller

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.garsazo.simulation.CircuitSimulation
import com.garsazo.simulation.IntegratedSimulation
import com.garsazo.simulation.Simulation
import com.garsazo.simulation.components.Component
import com.garsazo.simulation.components.implementation.integratedCircuitComponent.IntegratedCircuitComponent
import com.garsazo.simulation.components.initializeComponent
import com.garsazo.simulation.connectors.InputConnector
import com.garsazo.simulation.connectors.OutputConnector
import com.garsazo.simulation.entity.CircuitIdentity
import com.garsazo.simulation.extensions.firstOrEmpty
import com.garsazo.simulation.storage.CircuitComponentsStorage
import com.garsazo.simulation.storage.CircuitWiresStorage
import com.garsazo.simulation.useCase.GetIntegratedCircuit
import com.garsazo.simulation.useCase.ObserveComponents
import com.garsazo.simulation.wires.Wire
import com.garsazo.simulation.wires.connectWire
import javax.inject.Inject

class ComponentsUnmarshaller @Inject constructor(
    private val observeComponents: ObserveComponents,
    private val circuitComponentsStorage: CircuitComponentsStorage,
    private val wiresStorage: CircuitWiresStorage,
    private val componentUnmarshaller: ComponentUnmarshaller,
    dependenciesUnmarshaller: DependenciesUnmarshaller,
    getIntegratedCircuit: GetIntegratedCircuit
) {

    /**
     * It takes this instance as a constructor argument, so it is built in the body, where this is
     * available, instead of being injected.
     */
    private val integratedCircuitUnmarshaller =
        IntegratedCircuitUnmarshaller(
            this,
            dependenciesUnmarshaller,
            getIntegratedCircuit
        )

    suspend fun unmarshalAndConnect(
        componentsJSON: JsonArray,
        simulation: Simulation
    ) {
        val components = mutableListOf<Component>()
        // Keys are component ids; if two components share an id, the later INPUTS array replaces
        // the earlier one.
        val inputConnectors = hashMapOf<Int, JsonArray>()
        componentsJSON.forEach { component ->
            val unmarshalledComponent =
                componentUnmarshaller.unmarshallComponent(component as JsonObject, simulation)
                    ?: return@forEach

            if (unmarshalledComponent is IntegratedCircuitComponent) {
                // The export id names the circuit to resolve against the enclosing simulation; the
                // result may be null.
                val icSimulation = integratedCircuitUnmarshaller.unmarshall(
                    CircuitIdentity.ExportId(unmarshalledComponent.exportId),
                    simulation
                )
                // Without a resolved circuit, give the component empty connectors of the expected counts
                if (icSimulation == null) {
                    // Width sets the number of inputs and height the number of outputs.
                    unmarshalledComponent.inputConnectors =
                        MutableList(unmarshalledComponent.width) { InputConnector(unmarshalledComponent) }
                    unmarshalledComponent.outputConnectors =
                        MutableList(unmarshalledComponent.height) { OutputConnector(unmarshalledComponent) }
                }
                unmarshalledComponent.bindSimulation(icSimulation)
            }

            // Components with no INPUTS key or an empty array get no entry, so no wires are made
            // for their inputs.
            val inputs = (component as JsonObject).getAsJsonArray("INPUTS") ?: JsonArray()
            if (inputs.size() > 0) {
                inputConnectors[unmarshalledComponent.id] = inputs
            }

            initializeComponent(unmarshalledComponent)

            components.add(unmarshalledComponent)
        }

        if (simulation is CircuitSimulation) {
            // Components are added only after the whole array is processed, so a failing element
            // part way through leaves nothing stored.
            circuitComponentsStorage.addComponents(*components.toTypedArray())
        } else if (simulation is IntegratedSimulation) {
            simulation.components += components
        }

        // For a CircuitSimulation, both wire ends are looked up in what observeComponents reports
        // after the add above, not in the local list; any other simulation type yields an empty
        // list, so every input is dropped.
        val availableComponents = when (simulation) {
            is CircuitSimulation -> observeComponents.execute().firstOrEmpty()
            is IntegratedSimulation -> simulation.components
            else -> emptyList()
        }

        val wires = mutableListOf<Wire>()

        inputConnectors.forEach { (componentId, connectorsJson) ->
            val component = availableComponents.find { it.id == componentId } ?: return@forEach
            connectorsJson.forEach { connectorJson ->
                val connector = connectorJson as JsonObject
                // A missing field, an unknown component or an out-of-range index skips only this
                // connector entry; for example, CONNECTOR_ID 2 on a component with two inputs
                // fails the size check.
                val connectorId = connector.get("CONNECTOR_ID")?.asInt ?: return@forEach
                if (connectorId < 0 || component.inputConnectors.size <= connectorId) return@forEach
                val otherComponentId =
                    connector.get("OTHER_COMPONENT")?.asInt ?: return@forEach
                val otherConnectorId =
                    connector.get("OTHER_CONNECTOR_ID")?.asInt ?: return@forEach
                val otherComponent =
                    availableComponents.find { it.id == otherComponentId } ?: return@forEach
                // These casts assume the connector lists hold InputConnector and OutputConnector
                // instances, and they throw otherwise.
                val inputConnector = component.inputConnectors[connectorId] as InputConnector
                if (otherConnectorId < 0 || otherComponent.outputConnectors.size <= otherConnectorId) return@forEach
                val outputConnector =
                    otherComponent.outputConnectors[otherConnectorId] as OutputConnector
                val wire = Wire(
                    input = inputConnector,
                    output = outputConnector
                )
                // Each wire is connected as soon as it is created, whether or not it is later
                // stored.
                wire.connectWire()
                wires.add(wire)
            }
        }

        // For an IntegratedSimulation, the wires are connected above but never added to the wires
        // storage.
        if (simulation is CircuitSimulation) {
            wiresStorage.addWires(*wires.toTypedArray())
        }
    }

}
