/*
 * Declares a speaker component with one TOP input and fourteen LEFT inputs. SpeakerBehavior, built
 * with this component, carries the logic.
 */
package com.lanvevan.garsazo.newEngine.components.implementation.outputs

import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.newEngine.ICircuit
import com.lanvevan.garsazo.newEngine.components.IComponentBase
import com.lanvevan.garsazo.newEngine.components.IComponentBaseImpl
import com.lanvevan.garsazo.newEngine.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.newEngine.components.behaviors.outputs.SpeakerBehavior
import com.lanvevan.garsazo.newEngine.connectors.ConnectorFactory

class SpeakerComponent(circuit: ICircuit) : IComponentBaseImpl(circuit) {
    override fun setParent(component: IComponentBase) {
        // This TOP input is added first and takes a localized label from a string resource, so
        // context must be usable when setParent runs.
        connectors.add(ConnectorFactory.createInputConnector(context.getString(R.string.cp_speaker_play), "TOP", component))
        // The fourteen LEFT labels are the powers of two from 1 to 8192, added in ascending order
        // right after the TOP input. Read as weights, all inputs high sum to 16383, and inputs 1,
        // 4 and 16 high sum to 21. Each label stands at a fixed offset from the TOP input in
        // connectors, so reordering these lines changes which pin carries which weight.
        connectors.add(ConnectorFactory.createInputConnector("1", "LEFT", component))
        connectors.add(ConnectorFactory.createInputConnector("2", "LEFT", component))
        connectors.add(ConnectorFactory.createInputConnector("4", "LEFT", component))
        connectors.add(ConnectorFactory.createInputConnector("8", "LEFT", component))
        connectors.add(ConnectorFactory.createInputConnector("16", "LEFT", component))
        connectors.add(ConnectorFactory.createInputConnector("32", "LEFT", component))
        connectors.add(ConnectorFactory.createInputConnector("64", "LEFT", component))
        connectors.add(ConnectorFactory.createInputConnector("128", "LEFT", component))
        connectors.add(ConnectorFactory.createInputConnector("256", "LEFT", component))
        connectors.add(ConnectorFactory.createInputConnector("512", "LEFT", component))
        connectors.add(ConnectorFactory.createInputConnector("1024", "LEFT", component))
        connectors.add(ConnectorFactory.createInputConnector("2048", "LEFT", component))
        connectors.add(ConnectorFactory.createInputConnector("4096", "LEFT", component))
        connectors.add(ConnectorFactory.createInputConnector("8192", "LEFT", component))
    }

    override val type = "SPEAKER"
    override var behaviour: IComponentBehavior = SpeakerBehavior(this)

}
