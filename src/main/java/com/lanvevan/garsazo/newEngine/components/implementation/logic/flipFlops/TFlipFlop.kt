/*
 * Declares the pins of a T flip-flop and delegates its logic to TFlipFlopBehavior. setParent
 * appends six connectors, each labeled from string resources and parented to the given component.
 * In order they are preset (top), T and clock (left), clear (bottom), then Q and not-Q (right), at
 * indices 0 to 5. T and clock share the left side, so only their order tells them apart.
 */
package com.lanvevan.garsazo.newEngine.components.implementation.logic.flipFlops

import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.newEngine.ICircuit
import com.lanvevan.garsazo.newEngine.components.IComponentBase
import com.lanvevan.garsazo.newEngine.components.IComponentBaseImpl
import com.lanvevan.garsazo.newEngine.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.newEngine.components.behaviors.flipFlops.TFlipFlopBehavior
import com.lanvevan.garsazo.newEngine.connectors.ConnectorFactory
import com.lanvevan.garsazo.newEngine.helpers.Signal

class TFlipFlop(circuit: ICircuit) : IComponentBaseImpl(circuit) {

    override val label = "T_FLIP_FLOP"

    override val behavior: IComponentBehavior = TFlipFlopBehavior(this)

    override fun setParent(component: IComponentBase) {
        // Preset, clock and clear take the factory default for inverted.
        connectors.add(
            ConnectorFactory.createInputConnector(
                context.getString(R.string.cp_not_preset),
                "TOP",
                component
            )
        )
        // T is the only input that passes inverted = false explicitly.
        connectors.add(
            ConnectorFactory.createInputConnector(
                context.getString(R.string.cp_t_ff_t),
                "LEFT",
                component,
                inverted =  false
            )
        )
        connectors.add(
            ConnectorFactory.createInputConnector(
                context.getString(R.string.clock),
                "LEFT",
                component
            )
        )
        // Clear lands at index 3, after clock at 2, although it is drawn on the opposite side from
        // preset.
        connectors.add(
            ConnectorFactory.createInputConnector(
                context.getString(R.string.cp_not_clear),
                "BOTTOM",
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
        // Not-Q is seeded with Signal.HIGH at index 5, while Q at index 4 keeps the factory
        // default.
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
