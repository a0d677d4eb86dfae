/*
 * Models a T flip-flop whose logic is done by a TFlipFlopBehavior built with this instance, while
 * addLinkedComponent adds the connectors. Each call adds six, owned by the given component and
 * labeled from Android string resources: not-preset on top, T and clock on the left, not-clear at
 * the bottom, and Q and not-Q on the right. The pin set matches the JK flip-flop with its J and K
 * inputs replaced by one T input. The name is always T_FLIP_FLOP.
 */
package com.lanvevan.garsazo.simulation.components.implementation.logic.flipFlops

import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.simulation.ISimulation
import com.lanvevan.garsazo.simulation.components.IComponentBase
import com.lanvevan.garsazo.simulation.components.IComponentBaseImpl
import com.lanvevan.garsazo.simulation.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.simulation.components.behaviors.flipFlops.TFlipFlopBehavior
import com.lanvevan.garsazo.simulation.connectors.ConnectorFactory
import com.lanvevan.garsazo.simulation.helpers.Signal

class TFlipFlop(circuit: ISimulation) : IComponentBaseImpl(circuit) {
    private val type: String = "T_FLIP_FLOP"

    override fun addLinkedComponent(component: IComponentBase) {
        addConnector(
            ConnectorFactory.createInputConnector(
                context.getString(
                    R.string.cp_not_preset
                ), "TOP", component
            )
        )
        // Only the T input passes false as the fourth factory argument.
        addConnector(
            ConnectorFactory.createInputConnector(
                context.getString(
                    R.string.cp_t_ff_t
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
                context.getString(R.string.cp_not_clear), "BOTTOM", component
            )
        )
        addConnector(
            ConnectorFactory.createOutputConnector(
                context.getString(
                    R.string.out_q
                ), "RIGHT", component
            )
        )
        // Not-Q starts HIGH, while Q uses the factory default.
        addConnector(
            ConnectorFactory.createOutputConnector(
                context.getString(
                    R.string.out_not_q
                ), "RIGHT", component, Signal.HIGH
            )
        )
    }

    override val behavior: IComponentBehavior =
        TFlipFlopBehavior(
            this
        )


    override val name: String get() = type
}
