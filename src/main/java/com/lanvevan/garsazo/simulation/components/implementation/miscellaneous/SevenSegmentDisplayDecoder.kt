/*
 * Defines a decoder component with four inputs on the left and seven outputs on the right. A
 * SevenSegmentDisplayDecoderBehaviour is attached to it when the object is built. The output
 * labels A to G are the same letters that SevenSegmentDisplay uses for its seven inputs.
 * Connectors are created only when addLinkedComponent runs, not in the constructor.
 */
package com.lanvevan.garsazo.simulation.components.implementation.miscellaneous

import com.lanvevan.garsazo.simulation.ISimulation
import com.lanvevan.garsazo.simulation.components.IComponentBase
import com.lanvevan.garsazo.simulation.components.IComponentBaseImpl
import com.lanvevan.garsazo.simulation.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.simulation.components.behaviors.outputs.SevenSegmentDisplayDecoderBehaviour
import com.lanvevan.garsazo.simulation.connectors.ConnectorFactory

class SevenSegmentDisplayDecoder(circuit: ISimulation) : IComponentBaseImpl(circuit) {
    private val typeName = "SEVEN_SEGMENT_DISPLAY_DECODER"


    /**
     * init assigns this after the null initializer has run, so the property must stay declared
     * above the init block.
     */
    override var behavior: IComponentBehavior? = null

    init {
        behavior = SevenSegmentDisplayDecoderBehaviour(this)
    }


    /**
     * Hands the same component to all eleven factory calls. The four inputs come first, highest
     * label first (8, 4, 2, 1), then outputs A to G, and addConnector receives them in that call
     * order.
     */
    override fun addLinkedComponent(component: IComponentBase) {
        addConnector(
            ConnectorFactory.createInputConnector(
                "8",
                "LEFT",
                component
            )
        )
        addConnector(
            ConnectorFactory.createInputConnector(
                "4",
                "LEFT",
                component
            )
        )
        addConnector(
            ConnectorFactory.createInputConnector(
                "2",
                "LEFT",
                component
            )
        )
        addConnector(
            ConnectorFactory.createInputConnector(
                "1",
                "LEFT",
                component
            )
        )
        // Outputs start here, and each one uses createOutputConnector on the RIGHT side instead of
        // an input.
        addConnector(
            ConnectorFactory.createOutputConnector(
                "A",
                "RIGHT",
                component
            )
        )
        addConnector(
            ConnectorFactory.createOutputConnector(
                "B",
                "RIGHT",
                component
            )
        )
        addConnector(
            ConnectorFactory.createOutputConnector(
                "C",
                "RIGHT",
                component
            )
        )
        addConnector(
            ConnectorFactory.createOutputConnector(
                "D",
                "RIGHT",
                component
            )
        )
        addConnector(
            ConnectorFactory.createOutputConnector(
                "E",
                "RIGHT",
                component
            )
        )
        addConnector(
            ConnectorFactory.createOutputConnector(
                "F",
                "RIGHT",
                component
            )
        )
        addConnector(
            ConnectorFactory.createOutputConnector(
                "G",
                "RIGHT",
                component
            )
        )
    }

    override val name: String get() = typeName
}
