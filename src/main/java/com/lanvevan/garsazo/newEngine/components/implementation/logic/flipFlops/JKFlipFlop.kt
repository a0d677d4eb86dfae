/*
 * Declares the pins of a JK flip-flop and delegates its logic to JKFlipFlopBehavior. setParent
 * appends seven connectors, each labeled from string resources and parented to the given
 * component. In order they are preset (top), J, clock and K (left), clear (bottom), then Q and
 * not-Q (right), at indices 0 to 6. The three left-side inputs share a side and position, so only
 * their place in the list tells them apart.
 */
package com.lanvevan.garsazo.newEngine.components.implementation.logic.flipFlops

import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.newEngine.ICircuit
import com.lanvevan.garsazo.newEngine.components.IComponentBase
import com.lanvevan.garsazo.newEngine.components.IComponentBaseImpl
import com.lanvevan.garsazo.newEngine.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.newEngine.components.behaviors.flipFlops.JKFlipFlopBehavior
import com.lanvevan.garsazo.newEngine.connectors.ConnectorFactory
import com.lanvevan.garsazo.newEngine.helpers.Signal

class JKFlipFlop(circuit: ICircuit) : IComponentBaseImpl(circuit) {

    override val label = "JK_FLIP_FLOP"

    override val behavior: IComponentBehavior = JKFlipFlopBehavior(this)

    override fun setParent(component: IComponentBase) {
        // Preset takes the factory default for inverted, as do clock and clear.
        connectors.add(
            ConnectorFactory.createInputConnector(
                context.getString(R.string.cp_not_preset),
                "TOP",
                component
            )
        )
        // J and K are the only inputs that pass inverted = false explicitly.
        connectors.add(
            ConnectorFactory.createInputConnector(
                context.getString(R.string.cp_jk_ff_j),
                "LEFT",
                component,
                inverted =  false
            )
        )
        // Clock is added between J and K, so it sits at index 2, with J at 1 and K at 3.
        connectors.add(
            ConnectorFactory.createInputConnector(
                context.getString(R.string.clock),
                "LEFT",
                component
            )
        )
        connectors.add(
            ConnectorFactory.createInputConnector(
                context.getString(R.string.cp_jk_ff_k),
                "LEFT",
                component,
                inverted =  false
            )
        )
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
        // Not-Q, at index 6, is seeded with Signal.HIGH, while Q at index 5 keeps the factory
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
