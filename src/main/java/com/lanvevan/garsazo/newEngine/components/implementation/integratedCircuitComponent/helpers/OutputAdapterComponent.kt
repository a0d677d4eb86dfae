/*
 * Carries a signal out of an integrated circuit. Inside the inner circuit the adapter takes its
 * value on a left input connector. It also owns an output connector whose parent is the enclosing
 * circuit's component, and getConnector exposes it. Its logic is handled by OutputAdapterBehavior.
 */
package com.lanvevan.garsazo.newEngine.components.implementation.integratedCircuitComponent.helpers

import com.lanvevan.garsazo.newEngine.ICircuit
import com.lanvevan.garsazo.newEngine.IntegratedCircuit
import com.lanvevan.garsazo.newEngine.components.IComponentBase
import com.lanvevan.garsazo.newEngine.components.IComponentBaseImpl
import com.lanvevan.garsazo.newEngine.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.newEngine.components.behaviors.miscellaneous.OutputAdapterBehavior
import com.lanvevan.garsazo.newEngine.connectors.ConnectorFactory
import com.lanvevan.garsazo.newEngine.connectors.outputConnector.OutputConnectorImpl

class OutputAdapterComponent(circuit: ICircuit, label: String) : IComponentBaseImpl(circuit) {

    override val label = "IC_OUTPUT_ADAPTER"
    override val behavior: IComponentBehavior = OutputAdapterBehavior(this)
    /**
     * Built at construction and parented to the integrated circuit's own component, not to the
     * component later given to setParent; the cast throws ClassCastException when circuit is not
     * an IntegratedCircuit.
     */
    private var outputConnector: OutputConnectorImpl = ConnectorFactory.createOutputConnector(
        label,
        "RIGHT",
        (circuit as IntegratedCircuit).getCircuitComponent()
    )


    /**
     * Input goes in before the prebuilt output, so connectors holds the input at index 0 and the
     * output at index 1 after one call.
     */
    override fun setParent(component: IComponentBase) {
        connectors.add(ConnectorFactory.createInputConnector(position = "LEFT", parent = component))
        connectors.add(outputConnector)

    }

    fun getConnector() = outputConnector
}
