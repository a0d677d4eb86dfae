/*
 * Stands for one input of an integrated circuit as a component inside the inner circuit. setParent
 * gives it a single right-side output connector, and setConnector and getConnector keep the outer
 * connector it is paired with. Its logic comes from an InputAdapterBehavior built around this
 * instance.
 */
package com.lanvevan.garsazo.newEngine.components.implementation.integratedCircuitComponent.helpers

import com.lanvevan.garsazo.newEngine.ICircuit
import com.lanvevan.garsazo.newEngine.components.IComponentBase
import com.lanvevan.garsazo.newEngine.components.IComponentBaseImpl
import com.lanvevan.garsazo.newEngine.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.newEngine.components.behaviors.miscellaneous.InputAdapterBehavior
import com.lanvevan.garsazo.newEngine.connectors.ConnectorFactory
import com.lanvevan.garsazo.newEngine.connectors.interfaces.IConnectorBase
import com.lanvevan.garsazo.newEngine.helpers.Signal

class InputAdapterComponent(circuit: ICircuit, private val componentLabel: String): IComponentBaseImpl(circuit) {

    override val label = "IC_INPUT_ADAPTER"
    override val behavior: IComponentBehavior = InputAdapterBehavior(this)
    private var signal = Signal.Z

    /**
     * Null until setConnector is called, and setConnector also accepts null, so readers of
     * getConnector must handle the unpaired case.
     */
    private var inputConnector: IConnectorBase? = null

    /**
     * Each call appends another output connector and removes nothing, so a second call leaves two
     * outputs in connectors.
     */
    override fun setParent(component: IComponentBase) {
        // Feeds the integrated circuit's input into the inner circuit
        connectors.add(ConnectorFactory.createOutputConnector(position = "RIGHT", parent = component))
    }

    fun setConnector(connector: IConnectorBase?) {
        inputConnector = connector
    }

    fun getConnector() = inputConnector

    /**
     * Returns the label passed to the constructor, which differs from label, the fixed type tag
     * shared by every adapter.
     */
    fun getComponentLabel() = componentLabel

}
