/*
 * Models a clocked SR flip-flop whose logic is an SRFlipFlopBehavior built with this instance.
 * Each addLinkedComponent call adds five connectors owned by the given component and labeled
 * through Android string resources: S, clock and R on the left, then Q and not-Q on the right.
 * Unlike the D, JK and T classes, it adds no preset or clear input. The name is always
 * SR_FLIP_FLOP.
 */
package com.lanvevan.garsazo.simulation.components.implementation.logic.flipFlops

import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.simulation.ISimulation
import com.lanvevan.garsazo.simulation.components.IComponentBase
import com.lanvevan.garsazo.simulation.components.IComponentBaseImpl
import com.lanvevan.garsazo.simulation.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.simulation.components.behaviors.flipFlops.SRFlipFlopBehavior
import com.lanvevan.garsazo.simulation.connectors.ConnectorFactory
import com.lanvevan.garsazo.simulation.helpers.Signal

class SRFlipFlop(circuit: ISimulation) : IComponentBaseImpl(circuit) {
    private val type: String = "SR_FLIP_FLOP"

    override fun addLinkedComponent(component: IComponentBase) {
        // S and R pass false as the fourth factory argument, but the clock input does not.
        addConnector(
            ConnectorFactory.createInputConnector(
                context.getString(
                    R.string.cp_sr_ff_s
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
                    R.string.cp_sr_ff_r
                ), "LEFT", component, false
            )
        )
        addConnector(
            ConnectorFactory.createOutputConnector(
                context.getString(
                    R.string.out_q
                ), "RIGHT", component
            )
        )
        // Not-Q starts HIGH, while Q takes the factory default.
        addConnector(
            ConnectorFactory.createOutputConnector(
                context.getString(
                    R.string.out_not_q
                ), "RIGHT", component, Signal.HIGH
            )
        )
    }

    override val behavior: IComponentBehavior =
        SRFlipFlopBehavior(
            this
        )


    override val name: String get() = type
}
