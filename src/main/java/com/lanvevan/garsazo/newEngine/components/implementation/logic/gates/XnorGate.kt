package com.lanvevan.garsazo.newEngine.components.implementation.logic.gates

import com.lanvevan.garsazo.newEngine.ICircuit
import com.lanvevan.garsazo.newEngine.components.IComponentBase
import com.lanvevan.garsazo.newEngine.components.IComponentBaseImpl
import com.lanvevan.garsazo.newEngine.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.newEngine.components.behaviors.logic.XnorGateBehavior
import com.lanvevan.garsazo.newEngine.connectors.ConnectorFactory

/**
 * XnorGate is a basic building block that represents the XNOR logic gate.
 * It outputs 1 only if all inputs have the same value, either all inputs are 0 or all inputs are 1.
 * It outputs 0 if at least one input is different from the others.
 * It extends [IComponentBaseImpl] and implements the behavior defined in [XnorGateBehavior].
 */
class XnorGate(
    circuit: ICircuit
) : IComponentBaseImpl(circuit) {

    /**
     * The type of the gate.
     * Set to "XNOR_GATE".
     */
    override val label: String = "XNOR_GATE"

    /**
     * The behavior of the gate.
     * Set to [XnorGateBehavior] by default.
     */
    override var behavior: IComponentBehavior = XnorGateBehavior(this)

    /**
     * Appends this gate's connectors to connectors, each with the given component as parent rather
     * than this gate. Nothing is cleared first, so a second call adds another full set of three.
     */
    override fun setParent(component: IComponentBase) {
        // First of two LEFT inputs. Both are added before the output, so the list holds the inputs
        // first.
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
