/*
 * Declares a seven-segment display component with seven LEFT inputs labeled A to G, matching the
 * seven outputs of SevenSegmentDisplayDecoder. It overrides no behaviour, so it keeps the one from
 * IComponentBaseImpl.
 */
package com.lanvevan.garsazo.newEngine.components.implementation.outputs

import com.lanvevan.garsazo.newEngine.ICircuit
import com.lanvevan.garsazo.newEngine.components.IComponentBase
import com.lanvevan.garsazo.newEngine.components.IComponentBaseImpl
import com.lanvevan.garsazo.newEngine.connectors.ConnectorFactory

class SevenSegmentDisplay(circuit: ICircuit) : IComponentBaseImpl(circuit) {
    /**
     * Inputs are added alphabetically, A first, so each segment's index in connectors follows its
     * letter.
     */
    override fun setParent(component: IComponentBase) {
        connectors.add(ConnectorFactory.createInputConnector("A", "LEFT", component))
        connectors.add(ConnectorFactory.createInputConnector("B", "LEFT", component))
        connectors.add(ConnectorFactory.createInputConnector("C", "LEFT", component))
        connectors.add(ConnectorFactory.createInputConnector("D", "LEFT", component))
        connectors.add(ConnectorFactory.createInputConnector("E", "LEFT", component))
        connectors.add(ConnectorFactory.createInputConnector("F", "LEFT", component))
        connectors.add(ConnectorFactory.createInputConnector("G", "LEFT", component))
    }

    override val type = "SEVEN_SEGMENT_DISPLAY"
}
