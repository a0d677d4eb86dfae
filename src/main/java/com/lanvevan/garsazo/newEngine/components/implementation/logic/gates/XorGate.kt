package com.lanvevan.garsazo.newEngine.components.implementation.logic.gates

import com.lanvevan.garsazo.newEngine.ICircuit
import com.lanvevan.garsazo.newEngine.components.IComponentBase
import com.lanvevan.garsazo.newEngine.components.IComponentBaseImpl
import com.lanvevan.garsazo.newEngine.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.newEngine.components.behaviors.logic.XorGateBehavior
import com.lanvevan.garsazo.newEngine.connectors.ConnectorFactory

/**
 * XorGate is a basic building block that represents the XOR logic gate.
 * It outputs 1 only if exactly one input is 1. Otherwise, it outputs 0.
 * It extends [IComponentBaseImpl] and implements the behavior defined in [XorGateBehavior].
 */
class XorGate(
    circuit: ICircuit
) : IComponentBaseImpl(circuit) {

    /**
     * The type of the gate.
     * Set to "XOR_GATE".
     */
    override val label: String = "XOR_GATE"

    /**
     * The behavior of the gate.
     * Set to [XorGateBehavior] by default.
     */
    override var behavior: IComponentBehavior = XorGateBehavior(this)

    /**
     * Appends this gate's connectors to connectors, each with the given component as parent rather
     * than this gate. Nothing is cleared first, so a second call adds another full set.
     */
    override fun setParent(component: IComponentBase) {
        // First of two LEFT inputs. Both precede the output in the list.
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
        // The arguments are named, so listing parent first binds the same as elsewhere. The RIGHT
        // output goes last.
        connectors.add(ConnectorFactory.createOutputConnector(parent = component, alignment = "RIGHT"))
    }
}
