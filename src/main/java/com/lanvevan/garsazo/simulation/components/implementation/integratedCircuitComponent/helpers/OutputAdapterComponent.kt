/*
 * Links an integrated circuit's inner simulation to its outer component through an
 * OutputAdapterBehavior. Each linked component gets a left-side input, and then the shared output
 * connector is added after it.
 */
package com.lanvevan.garsazo.simulation.components.implementation.integratedCircuitComponent.helpers

import com.lanvevan.garsazo.simulation.ISimulation
import com.lanvevan.garsazo.simulation.IntegratedCircuit
import com.lanvevan.garsazo.simulation.components.IComponentBase
import com.lanvevan.garsazo.simulation.components.IComponentBaseImpl
import com.lanvevan.garsazo.simulation.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.simulation.components.behaviors.miscellaneous.OutputAdapterBehavior
import com.lanvevan.garsazo.simulation.connectors.ConnectorFactory
import com.lanvevan.garsazo.simulation.connectors.outputConnector.OutputConnectorImpl

class OutputAdapterComponent(circuit: ISimulation, label: String) : IComponentBaseImpl(circuit) {
    private val type: String = "IC_OUTPUT_ADAPTER"
    override val behavior: IComponentBehavior =
        OutputAdapterBehavior(
            this
        )

    override fun addLinkedComponent(component: IComponentBase) {
        addConnector(
            ConnectorFactory.createInputConnector(
                location = "LEFT",
                component = component
            )
        )
        // The same output instance is added on every call, so linking two components adds it
        // twice.
        addConnector(
            output
        )
    }


    /**
     * The cast throws ClassCastException unless the circuit is an IntegratedCircuit, and this
     * connector belongs to that circuit's outer component rather than to the adapter.
     */
    val output: OutputConnectorImpl = ConnectorFactory.createOutputConnector(
        label,
        "RIGHT",
        (circuit as IntegratedCircuit).integratedComponent
    )

    override val name: String get() = type

}
