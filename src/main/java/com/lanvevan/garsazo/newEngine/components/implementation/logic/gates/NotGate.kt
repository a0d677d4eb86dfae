package com.lanvevan.garsazo.newEngine.components.implementation.logic.gates

import com.lanvevan.garsazo.newEngine.ICircuit
import com.lanvevan.garsazo.newEngine.components.IComponentBase
import com.lanvevan.garsazo.newEngine.components.IComponentBaseImpl
import com.lanvevan.garsazo.newEngine.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.newEngine.components.behaviors.logic.NotGateBehavior
import com.lanvevan.garsazo.newEngine.connectors.ConnectorFactory

/**
 * NotGate is a basic building block that represents the NOT logic gate.
 * It has one input connector and one output connector which is always opposite of the input.
 * If the input is 1 the output will be 0, and vice versa.
 * It extends [IComponentBaseImpl] and implements the behavior defined in [NotGateBehavior].
 */
class NotGate(
    circuit: ICircuit
) : IComponentBaseImpl(circuit) {

    /**
     * The type of the gate.
     * Set to "NOT_GATE".
     */
    override val label: String = "NOT_GATE"

    /**
     * The behavior of the gate.
     * Set to [NotGateBehavior] by default.
     */
    override var behavior: IComponentBehavior = NotGateBehavior(this)

    /**
     * Appends this gate's connectors to connectors, each with the given component as parent rather
     * than this gate. Nothing is cleared first, so a second call adds another pair.
     */
    override fun setParent(component: IComponentBase) {
        // The only input, aligned LEFT, is added first.
        connectors.add(
            ConnectorFactory.createInputConnector(
                alignment = "LEFT",
                parent = component
            )
        )
        // The arguments are named, so their order does not matter. The RIGHT output always ends up
        // second.
        connectors.add(ConnectorFactory.createOutputConnector(parent = component, alignment = "RIGHT"))
    }
}
