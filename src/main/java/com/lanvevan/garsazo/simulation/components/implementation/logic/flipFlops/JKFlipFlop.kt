/*
 * Models a JK flip-flop whose logic sits in a JKFlipFlopBehavior built with this instance, while
 * addLinkedComponent supplies the pins. Each call adds seven connectors owned by the given
 * component, labeled from Android string resources: not-preset on top, then J, clock and K on the
 * left, not-clear at the bottom, and Q and not-Q on the right. The additions run in that order, so
 * the component's connectors follow it. The name is always JK_FLIP_FLOP.
 */
package com.lanvevan.garsazo.simulation.components.implementation.logic.flipFlops

import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.simulation.ISimulation
import com.lanvevan.garsazo.simulation.components.IComponentBase
import com.lanvevan.garsazo.simulation.components.IComponentBaseImpl
import com.lanvevan.garsazo.simulation.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.simulation.components.behaviors.flipFlops.JKFlipFlopBehavior
import com.lanvevan.garsazo.simulation.connectors.ConnectorFactory
import com.lanvevan.garsazo.simulation.helpers.Signal

class JKFlipFlop(circuit: ISimulation) : IComponentBaseImpl(circuit) {
    private val type: String = "JK_FLIP_FLOP"

    override fun addLinkedComponent(component: IComponentBase) {
        addConnector(
            ConnectorFactory.createInputConnector(
                context.getString(
                    R.string.cp_not_preset
                ), "TOP", component
            )
        )
        // J and K pass false as the fourth factory argument, which the clock, preset and clear
        // inputs leave out.
        addConnector(
            ConnectorFactory.createInputConnector(
                context.getString(
                    R.string.cp_jk_ff_j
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
            ConnectorFactory.createInputConnector(
                context.getString(
                    R.string.cp_jk_ff_k
                ), "LEFT", component, false
            )
        )
        addConnector(
            ConnectorFactory.createInputConnector(
                context.getString(
                    R.string.cp_not_clear
                ), "BOTTOM", component
            )
        )
        addConnector(
            ConnectorFactory.createOutputConnector(
                context.getString(
                    R.string.out_q
                ), "RIGHT", component
            )
        )
        // Not-Q is the only connector given an initial signal, HIGH.
        addConnector(
            ConnectorFactory.createOutputConnector(
                context.getString(
                    R.string.out_not_q
                ), "RIGHT", component, Signal.HIGH
            )
        )
    }

    override val behavior: IComponentBehavior =
        JKFlipFlopBehavior(
            this
        )


    override val name: String get() = type
}
