/*
 * Declares a decoder component with four left inputs labeled 8, 4, 2 and 1 and seven right outputs
 * labeled A to G. It computes nothing itself: SevenSegmentDisplayDecoderBehaviour, built with this
 * component, holds the logic.
 */
package com.lanvevan.garsazo.newEngine.components.implementation.miscellaneous

import com.lanvevan.garsazo.newEngine.ICircuit
import com.lanvevan.garsazo.newEngine.components.IComponentBase
import com.lanvevan.garsazo.newEngine.components.IComponentBaseImpl
import com.lanvevan.garsazo.newEngine.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.newEngine.components.behaviors.outputs.SevenSegmentDisplayDecoderBehaviour
import com.lanvevan.garsazo.newEngine.connectors.ConnectorFactory

class SevenSegmentDisplayDecoder(circuit: ICircuit) : IComponentBaseImpl(circuit) {
    /**
     * Adds connectors in a fixed order: the four inputs in descending label order, then the
     * outputs A through G. Anything that finds a connector by its position in connectors depends
     * on this order. Reordering these lines changes which pin is which.
     */
    override fun setParent(component: IComponentBase) {
        connectors.add(ConnectorFactory.createInputConnector("8", "LEFT", component))
        connectors.add(ConnectorFactory.createInputConnector("4", "LEFT", component))
        connectors.add(ConnectorFactory.createInputConnector("2", "LEFT", component))
        connectors.add(ConnectorFactory.createInputConnector("1", "LEFT", component))
        connectors.add(ConnectorFactory.createOutputConnector("A", "RIGHT", component))
        connectors.add(ConnectorFactory.createOutputConnector("B", "RIGHT", component))
        connectors.add(ConnectorFactory.createOutputConnector("C", "RIGHT", component))
        connectors.add(ConnectorFactory.createOutputConnector("D", "RIGHT", component))
        connectors.add(ConnectorFactory.createOutputConnector("E", "RIGHT", component))
        connectors.add(ConnectorFactory.createOutputConnector("F", "RIGHT", component))
        connectors.add(ConnectorFactory.createOutputConnector("G", "RIGHT", component))
    }

    override val type = "SEVEN_SEGMENT_DISPLAY_DECODER"
    /**
     * The behaviour gets this instance at construction, and because the property is a var it can
     * be swapped later.
     */
    override var behaviour: IComponentBehavior = SevenSegmentDisplayDecoderBehaviour(this)

}
