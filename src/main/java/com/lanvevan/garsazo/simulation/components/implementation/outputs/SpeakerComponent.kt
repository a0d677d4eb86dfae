/*
 * Defines a speaker component with one input on the top and fourteen on the left, and a
 * SpeakerBehavior is attached to it at construction. The top input is labelled with the localized
 * play string. The left inputs carry fixed numeric labels that double from 1 to 8192. Connectors
 * are created only when addLinkedComponent is called, in the order they appear.
 */
package com.lanvevan.garsazo.simulation.components.implementation.outputs

import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.simulation.ISimulation
import com.lanvevan.garsazo.simulation.components.IComponentBase
import com.lanvevan.garsazo.simulation.components.IComponentBaseImpl
import com.lanvevan.garsazo.simulation.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.simulation.components.behaviors.outputs.SpeakerBehavior
import com.lanvevan.garsazo.simulation.connectors.ConnectorFactory

class SpeakerComponent(circuit: ISimulation) : IComponentBaseImpl(circuit) {

    private val typeName = "SPEAKER"

    /**
     * init sets this after the null initializer has run, so the property must stay declared above
     * the init block.
     */
    override var behavior: IComponentBehavior? = null

    init {
        behavior = SpeakerBehavior(this)
    }


    /**
     * All fifteen factory calls share the same component. The play input is added first, on TOP,
     * and its label is read from R.string.cp_speaker_play through context.getString, so it changes
     * with the device locale.
     */
    override fun addLinkedComponent(component: IComponentBase) {
        addConnector(
            ConnectorFactory.createInputConnector(
                context.getString(R.string.cp_speaker_play),
                "TOP",
                component
            )
        )

        // The left inputs run from label 1 up to 8192, each twice the one before. Together the
        // fourteen labels sum to 16383, which is 2 to the 14th minus 1. The labels are plain
        // strings, so any code that treats them as numbers has to parse them.
        addConnector(
            ConnectorFactory.createInputConnector(
                "1",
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
                "4",
                "LEFT",
                component
            )
        )

        addConnector(
            ConnectorFactory.createInputConnector(
                "8",
                "LEFT",
                component
            )
        )

        addConnector(
            ConnectorFactory.createInputConnector(
                "16",
                "LEFT",
                component
            )
        )

        addConnector(
            ConnectorFactory.createInputConnector(
                "32",
                "LEFT",
                component
            )
        )

        addConnector(
            ConnectorFactory.createInputConnector(
                "64",
                "LEFT",
                component
            )
        )

        addConnector(
            ConnectorFactory.createInputConnector(
                "128",
                "LEFT",
                component
            )
        )

        addConnector(
            ConnectorFactory.createInputConnector(
                "256",
                "LEFT",
                component
            )
        )

        addConnector(
            ConnectorFactory.createInputConnector(
                "512",
                "LEFT",
                component
            )
        )

        addConnector(
            ConnectorFactory.createInputConnector(
                "1024",
                "LEFT",
                component
            )
        )

        addConnector(
            ConnectorFactory.createInputConnector(
                "2048",
                "LEFT",
                component
            )
        )

        addConnector(
            ConnectorFactory.createInputConnector(
                "4096",
                "LEFT",
                component
            )
        )

        addConnector(
            ConnectorFactory.createInputConnector(
                "8192",
                "LEFT",
                component
            )
        )
    }

    override val name: String get() = typeName
}
