/*
 * Models a D flip-flop whose logic lives in a DFlipFlopBehavior created with this instance. Each
 * call to addLinkedComponent adds six connectors, all owned by the given component, with labels
 * read from Android string resources through context. Not-set goes on top, not-reset at the
 * bottom, D and clock on the left, and Q and not-Q on the right. The calls run in that order, so
 * the connectors are added in it. The name is always D_FLIP_FLOP.
 */
package com.lanvevan.garsazo.simulation.components.implementation.logic.flipFlops

import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.simulation.ISimulation
import com.lanvevan.garsazo.simulation.components.IComponentBase
import com.lanvevan.garsazo.simulation.components.IComponentBaseImpl
import com.lanvevan.garsazo.simulation.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.simulation.components.behaviors.flipFlops.DFlipFlopBehavior
import com.lanvevan.garsazo.simulation.connectors.ConnectorFactory
import com.lanvevan.garsazo.simulation.helpers.Signal

class DFlipFlop(circuit: ISimulation) : IComponentBaseImpl(circuit) {
    private val type: String = "D_FLIP_FLOP"

    override fun addLinkedComponent(component: IComponentBase) {
        addConnector(
            ConnectorFactory.createInputConnector(
                context.getString(
                    R.string.cp_not_set
                ), "TOP", component
            )
        )
        addConnector(
            ConnectorFactory.createInputConnector(
                context.getString(
                    R.string.cp_not_reset
                ), "BOTTOM", component
            )
        )
        // Unlike the set, reset and clock inputs, the D input passes false as the fourth factory
        // argument.
        addConnector(
            ConnectorFactory.createInputConnector(
                context.getString(
                    R.string.cp_d_ff_d
                ), "LEFT", component, false
            )
        )
        addConnector(
            ConnectorFactory.createInputConnector(
                context.getString(
                    R.string.clock
                ), "LEFT", component
            )
        )
        addConnector(
            ConnectorFactory.createOutputConnector(
                context.getString(
                    R.string.out_q
                ), "RIGHT", component
            )
        )
        // Only not-Q is given an initial signal, HIGH; Q uses the factory default.
        addConnector(
            ConnectorFactory.createOutputConnector(
                context.getString(
                    R.string.out_not_q
                ), "RIGHT", component, Signal.HIGH
            )
        )
    }

    override val behavior: IComponentBehavior =
        DFlipFlopBehavior(this)


    override val name: String get() = type
}
