package com.lanvevan.garsazo.newEngine.components.implementation.logic.gates

import com.lanvevan.garsazo.newEngine.ICircuit
import com.lanvevan.garsazo.newEngine.components.IComponentBase
import com.lanvevan.garsazo.newEngine.components.IComponentBaseImpl
import com.lanvevan.garsazo.newEngine.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.newEngine.components.behaviors.logic.AndGateBehavior
import com.lanvevan.garsazo.newEngine.connectors.ConnectorFactory

/**
 * AndGate is a basic building block that represents the AND logic gate.
 * It outputs 1 only if all inputs are 1. Otherwise, it outputs 0.
 * It extends [IComponentBaseImpl] and implements the behavior defined in [AndGateBehavior].
 */
class AndGate(
    circuit: ICircuit
) : IComponentBaseImpl(circuit) {

    /**
     * The type of the gate.
     * Set to "AND_GATE".
     */
    override val label: String = "AND_GATE"

    /**
     * The behavior of the gate.
     * Set to [AndGateBehavior] by default.
     */
    override var behavior: IComponentBehavior = AndGateBehavior(this)

    /**
     * Appends this gate's connectors to connectors, each with the given component as parent rather
     * than this gate. Nothing is cleared first, so a second call adds another full set.
     */
    override fun setParent(component: IComponentBase) {
        // First of two LEFT inputs. Both go in before the output, so the output ends the list.
        connectors.add(
            ConnectorFactory.createInputConnector(
                alignment = "LEFT",
                parent = component
            )
        )
        connectors.add(
            ConnectorFactory.createInputConnector(
                alignment = "LEFT",
                parent = component
            )
        )
        // The single RIGHT output is added last, after both inputs.
        connectors.add(
            ConnectorFactory.createOutputConnector(
                alignment = "RIGHT",
                parent = component
            )
        )
    }
}
