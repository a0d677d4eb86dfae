/*
 * Defines a seven-segment display component with seven inputs on the left labelled A to G. These
 * are the same letters as SevenSegmentDisplayDecoder's outputs. It assigns no behavior of its own.
 */
package com.lanvevan.garsazo.simulation.components.implementation.outputs

import com.lanvevan.garsazo.simulation.ISimulation
import com.lanvevan.garsazo.simulation.components.IComponentBase
import com.lanvevan.garsazo.simulation.components.IComponentBaseImpl
import com.lanvevan.garsazo.simulation.connectors.ConnectorFactory

class SevenSegmentDisplay(circuit: ISimulation) : IComponentBaseImpl(circuit) {
    private val typeName = "SEVEN_SEGMENT_DISPLAY"

    /**
     * Adds the seven inputs in alphabetical order, each on the LEFT side and each bound to the
     * given component; addConnector receives them in that call order.
     */
    override fun addLinkedComponent(component: IComponentBase) {
        addConnector(
            ConnectorFactory.createInputConnector(
                "A",
                "LEFT",
                component
            )
        )
        addConnector(
            ConnectorFactory.createInputConnector(
                "B",
                "LEFT",
                component
            )
        )
        addConnector(
            ConnectorFactory.createInputConnector(
                "C",
                "LEFT",
                component
            )
        )
        addConnector(
            ConnectorFactory.createInputConnector(
                "D",
                "LEFT",
                component
            )
        )
        addConnector(
            ConnectorFactory.createInputConnector(
                "E",
                "LEFT",
                component
            )
        )
        addConnector(
            ConnectorFactory.createInputConnector(
                "F",
                "LEFT",
                component
            )
        )
        addConnector(
            ConnectorFactory.createInputConnector(
                "G",
                "LEFT",
                component
            )
        )
    }

    override val name: String get() = typeName
}
