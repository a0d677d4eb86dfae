/*
 * Declares the pins of a clocked SR flip-flop and delegates its logic to SRFlipFlopBehavior.
 * setParent appends S, clock and R on the left, then Q and not-Q on the right, at indices 0 to 4.
 * Every connector is parented to the given component and labeled through context. The left-side
 * inputs differ only by their order in the list.
 */
package com.lanvevan.garsazo.newEngine.components.implementation.logic.flipFlops

import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.newEngine.ICircuit
import com.lanvevan.garsazo.newEngine.components.IComponentBase
import com.lanvevan.garsazo.newEngine.components.IComponentBaseImpl
import com.lanvevan.garsazo.newEngine.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.newEngine.components.behaviors.flipFlops.SRFlipFlopBehavior
import com.lanvevan.garsazo.newEngine.connectors.ConnectorFactory
import com.lanvevan.garsazo.newEngine.helpers.Signal

class SRFlipFlop(circuit: ICircuit) : IComponentBaseImpl(circuit) {

    override val label = "SR_FLIP_FLOP"

    override val behavior: IComponentBehavior = SRFlipFlopBehavior(this)

    override fun setParent(component: IComponentBase) {
        // S and R pass inverted = false explicitly, while clock takes the factory default.
        connectors.add(
            ConnectorFactory.createInputConnector(
                context.getString(R.string.cp_sr_ff_s),
                "LEFT",
                component,
                inverted =  false
            )
        )

        // Clock sits at index 1, between S at 0 and R at 2.
        connectors.add(
            ConnectorFactory.createInputConnector(
                context.getString(R.string.clock),
                "LEFT",
                component
            )
        )

        connectors.add(
            ConnectorFactory.createInputConnector(
                context.getString(R.string.cp_sr_ff_r),
                "LEFT",
                component,
                inverted =  false
            )
        )


        connectors.add(
            ConnectorFactory.createOutputConnector(
                context.getString(R.string.out_q),
                "RIGHT",
                component
            )
        )
        // Not-Q is seeded with Signal.HIGH, so before any evaluation it reads high while Q holds
        // the factory default.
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
