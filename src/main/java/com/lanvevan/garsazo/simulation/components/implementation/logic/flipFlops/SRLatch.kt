/*
 * Models an SR latch whose logic is held by an SRLatchBehaviour built with this instance. Each
 * addLinkedComponent call adds four connectors owned by the given component, all labeled from
 * Android string resources: S and R on the left, Q and not-Q on the right. It reuses the flip-flop
 * S and R labels but has no clock input, and neither input passes the extra false argument that
 * the flip-flop data inputs use. The name is always SR_LATCH.
 */
package com.lanvevan.garsazo.simulation.components.implementation.logic.flipFlops

import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.simulation.ISimulation
import com.lanvevan.garsazo.simulation.components.IComponentBase
import com.lanvevan.garsazo.simulation.components.IComponentBaseImpl
import com.lanvevan.garsazo.simulation.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.simulation.components.behaviors.flipFlops.SRLatchBehaviour
import com.lanvevan.garsazo.simulation.connectors.ConnectorFactory
import com.lanvevan.garsazo.simulation.helpers.Signal

class SRLatch(circuit: ISimulation) : IComponentBaseImpl(circuit) {
    private val type: String = "SR_LATCH"

    override fun addLinkedComponent(component: IComponentBase) {
        addConnector(
            ConnectorFactory.createInputConnector(
                context.getString(
                    R.string.cp_sr_ff_s
                ), "LEFT", component
            )
        )
        addConnector(
            ConnectorFactory.createInputConnector(
                context.getString(
                    R.string.cp_sr_ff_r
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
        // The initial signal is passed by name, so not-Q begins HIGH.
        addConnector(
            ConnectorFactory.createOutputConnector(
                context.getString(
                    R.string.out_not_q
                ), "RIGHT", component, initSignal = Signal.HIGH
            )
        )
    }

    override val behavior: IComponentBehavior =
        SRLatchBehaviour(
            this
        )


    override val name: String get() = type
}
