/*
 * Wraps an IntegratedCircuit as a single component inside an outer circuit. If the integrated
 * circuit is enabled, initConnectors adds positionX input and positionY output placeholder
 * connectors. Otherwise it builds them from the inner circuit's adapters: each input adapter is
 * wired to a new adapter input connector, and each output adapter's own connector is reused.
 * toJson replaces the label with the circuit id and the input and output counts.
 */
package com.lanvevan.garsazo.newEngine.components.implementation.integratedCircuitComponent

import com.google.gson.JsonObject
import com.lanvevan.garsazo.newEngine.ICircuit
import com.lanvevan.garsazo.newEngine.IntegratedCircuit
import com.lanvevan.garsazo.newEngine.components.IComponentBase
import com.lanvevan.garsazo.newEngine.components.IComponentBaseImpl
import com.lanvevan.garsazo.newEngine.components.implementation.integratedCircuitComponent.helpers.InputAdapterComponent
import com.lanvevan.garsazo.newEngine.components.implementation.integratedCircuitComponent.helpers.OutputAdapterComponent
import com.lanvevan.garsazo.newEngine.connectors.ConnectorFactory
import com.lanvevan.garsazo.newEngine.connectors.inputConnector.InputConnectorImpl
import com.lanvevan.garsazo.newEngine.connectors.outputConnector.OutputConnectorImpl

class IntegratedCircuitComponent constructor(circuit: ICircuit, val integratedCircuit: IntegratedCircuit) : IComponentBaseImpl(circuit) {


    override val label: String
        get() = typeName

    private val typeName = "INTEGRATED_CIRCUIT"

    override fun toJson(): JsonObject {
        val json = super.toJson()
        // LABEL is dropped because the component is identified by URI instead.
        json.remove("LABEL")
        json.addProperty("URI", integratedCircuit.circuitId)
        // The counts come from the connector list itself, so they match whichever branch of
        // initConnectors built it.
        json.addProperty("NUM_OF_IN", connectors.filterIsInstance<InputConnectorImpl>().size)
        json.addProperty("NUM_OF_OUT", connectors.filterIsInstance<OutputConnectorImpl>().size)
        return json
    }

    override fun initConnectors(component: IComponentBase) {
        if (integratedCircuit.isEnabled) {
            // The range 1..n is empty when n is zero or negative. For example, positionX 3 adds
            // three LEFT inputs named "-", and 0 adds none.
            for (i in 1..integratedCircuit.positionX) {
                connectors.add(ConnectorFactory.createInputConnector("-", "LEFT", component))
            }
            for (j in 1..integratedCircuit.positionY) {
                connectors.add(ConnectorFactory.createOutputConnector("-", "RIGHT", component))
            }
        } else {
            // connectors come from the adapter components of the inner circuit
            synchronized(integratedCircuit.components){
                integratedCircuit.components.asSequence().filterIsInstance<InputAdapterComponent>().forEach {
                    val connector = ConnectorFactory.createAdapterInputConnector(it.connectorName, "LEFT", component, it)
                    it.setConnector(connector)
                    connectors.add(connector)
                    // The input adapter is taken out of the inner circuit only after it has been
                    // linked to its new connector.
                    integratedCircuit.removeComponents(setOf(it))
                }

                integratedCircuit.components.asSequence().filterIsInstance<OutputAdapterComponent>().forEach {
                    // Output adapters stay in the inner circuit, and their existing connector
                    // becomes this component's output directly.
                    connectors.add(it.getConnector())
                }
            }
        }
    }
}
