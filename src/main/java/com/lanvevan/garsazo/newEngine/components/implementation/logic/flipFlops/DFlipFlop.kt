/*
 * Declares the pins of a D flip-flop and hands its logic to DFlipFlopBehavior. setParent appends
 * six connectors, all parented to the given component and labeled from string resources through
 * context. Their order is set, reset, D, clock, Q and not-Q, which gives indices 0 to 5. Pins that
 * share a side, such as D and clock on the left, differ only by their position in that list.
 */
package com.lanvevan.garsazo.newEngine.components.implementation.logic.flipFlops

import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.newEngine.ICircuit
import com.lanvevan.garsazo.newEngine.components.IComponentBase
import com.lanvevan.garsazo.newEngine.components.IComponentBaseImpl
import com.lanvevan.garsazo.newEngine.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.newEngine.components.behaviors.flipFlops.DFlipFlopBehavior
import com.lanvevan.garsazo.newEngine.connectors.ConnectorFactory
import com.lanvevan.garsazo.newEngine.helpers.Signal

class DFlipFlop(circuit: ICircuit) : IComponentBaseImpl(circuit) {

    override val label = "D_FLIP_FLOP"

    override val behavior: IComponentBehavior = DFlipFlopBehavior(this)

    override fun setParent(component: IComponentBase) {
        // Set and reset leave inverted at the factory default, while D below passes inverted =
        // false explicitly.
        connectors.add(
            ConnectorFactory.createInputConnector(
                context.getString(R.string.cp_not_set),
                "TOP",
                component
            )
        )
        connectors.add(
            ConnectorFactory.createInputConnector(
                context.getString(R.string.cp_not_reset),
                "BOTTOM",
                component
            )
        )
        connectors.add(
            ConnectorFactory.createInputConnector(
                context.getString(R.string.cp_d_ff_d),
                "LEFT",
                component,
                inverted =  false
            )
        )
        // Clock also takes the default for inverted and lands at index 3, after D.
        connectors.add(
            ConnectorFactory.createInputConnector(
                context.getString(R.string.clock),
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
        // Not-Q starts at Signal.HIGH while Q takes the factory default, so the two start out
        // opposite only if that default is low.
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
