/*
 * Declares the pins of an SR latch, with its logic in SRLatchBehaviour. Unlike SRFlipFlop it has
 * no clock pin. setParent appends S and R on the left and then Q and not-Q on the right, giving
 * four connectors at indices 0 to 3. All four are parented to the given component.
 */
package com.lanvevan.garsazo.newEngine.components.implementation.logic.flipFlops

import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.newEngine.ICircuit
import com.lanvevan.garsazo.newEngine.components.IComponentBase
import com.lanvevan.garsazo.newEngine.components.IComponentBaseImpl
import com.lanvevan.garsazo.newEngine.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.newEngine.components.behaviors.flipFlops.SRLatchBehaviour
import com.lanvevan.garsazo.newEngine.connectors.ConnectorFactory
import com.lanvevan.garsazo.newEngine.helpers.Signal

class SRLatch(circuit: ICircuit) : IComponentBaseImpl(circuit) {

    override val label = "SR_LATCH"

    override val behavior: IComponentBehavior = SRLatchBehaviour(this)


    override fun setParent(component: IComponentBase) {
        // S and R pass no inverted argument here and take the factory default, whereas SRFlipFlop
        // passes inverted = false for the same labels.
        connectors.add(
            ConnectorFactory.createInputConnector(
                context.getString(R.string.cp_sr_ff_s),
                "LEFT",
                component
            )
        )
        connectors.add(
            ConnectorFactory.createInputConnector(
                context.getString(R.string.cp_sr_ff_r),
                "LEFT",
                component
            )
        )
        connectors.add(
            ConnectorFactory.createOutputConnector(
                context.getString(R.string.out_q),
                "RIGHT",
                component
            )
        )
        // Not-Q, at index 3, starts at Signal.HIGH, while Q takes the factory default.
        connectors.add(
            ConnectorFactory.createOutputConnector(
                context.getString(R.string.out_not_q),
                "RIGHT",
                component,
                Signal.HIGH
            )
        )
    }
}
