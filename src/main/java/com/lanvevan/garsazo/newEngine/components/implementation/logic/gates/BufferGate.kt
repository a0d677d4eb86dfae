package com.lanvevan.garsazo.newEngine.components.implementation.logic.gates

import com.lanvevan.garsazo.newEngine.ICircuit
import com.lanvevan.garsazo.newEngine.components.IComponentBase
import com.lanvevan.garsazo.newEngine.components.IComponentBaseImpl
import com.lanvevan.garsazo.newEngine.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.newEngine.components.behaviors.logic.BufferGateBehavior
import com.lanvevan.garsazo.newEngine.connectors.ConnectorFactory

/**
 * BufferGate is a basic building block that represents the buffer logic gate.
 * It has one input connector and one output connector which follows the input.
 * It extends [IComponentBaseImpl] and implements the behavior defined in [BufferGateBehavior].
 */
class BufferGate(
    circuit: ICircuit
) : IComponentBaseImpl(circuit) {

    /**
     * The type of the gate.
     * Set to "BUFFER_GATE".
     */
    override val label: String = "BUFFER_GATE"

    /**
     * The behavior of the gate.
     * Set to [BufferGateBehavior] by default.
     */
    override var behavior: IComponentBehavior = BufferGateBehavior(this)

    /**
     * Appends this gate's connectors to connectors, each with the given component as parent rather
     * than this gate. Nothing is cleared first, so a second call adds another pair.
     */
    override fun setParent(component: IComponentBase) {
        // The only input, aligned LEFT, is added before the output, so it heads the list.
        connectors.add(
            ConnectorFactory.createInputConnector(
                alignment = "LEFT",
                parent = component
            )
        )
        // The RIGHT output is always the second and last connector added.
        connectors.add(
            ConnectorFactory.createOutputConnector(
                alignment = "RIGHT",
                parent = component
            )
        )
    }
}
