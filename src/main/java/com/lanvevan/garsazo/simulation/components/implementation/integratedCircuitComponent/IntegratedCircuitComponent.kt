/*
 * Wraps a nested circuit as a single component whose connectors mirror that circuit's adapter
 * components. When the nested circuit is found, each input adapter gets a new left-side connector
 * linked to it, and each output adapter's existing output is reused. When it is missing, unlabeled
 * placeholder connectors are made from its width and height, and its name is replaced with a
 * not-found message. Serializing records the export id and the input and output counts.
 */
package com.lanvevan.garsazo.simulation.components.implementation.integratedCircuitComponent

import com.google.gson.JsonObject
import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.simulation.ISimulation
import com.lanvevan.garsazo.simulation.IntegratedCircuit
import com.lanvevan.garsazo.simulation.components.IComponentBase
import com.lanvevan.garsazo.simulation.components.IComponentBaseImpl
import com.lanvevan.garsazo.simulation.components.implementation.integratedCircuitComponent.helpers.InputAdapterComponent
import com.lanvevan.garsazo.simulation.components.implementation.integratedCircuitComponent.helpers.OutputAdapterComponent
import com.lanvevan.garsazo.simulation.connectors.ConnectorFactory

class IntegratedCircuitComponent internal constructor(
    circuit: ISimulation,
    val integratedCircuit: IntegratedCircuit
) : IComponentBaseImpl(circuit) {
    override val name = "INTEGRATED_CIRCUIT"

    override fun addLinkedComponent(component: IComponentBase) {
        if (integratedCircuit.notFound) {
            // Create placeholder connectors and label the circuit as not found
            for (i in 1..(integratedCircuit.width)) {
                // Placeholder inputs are counted from width; for example, width 3 gives three "-"
                // connectors on the left, and width 0 gives none.
                addConnector(
                    ConnectorFactory.createInputConnector(
                        label = "-",
                        location = "LEFT",
                        component = component
                    )
                )
            }
            // Placeholder outputs are counted from height; for example, height 2 gives two "-"
            // connectors on the right.
            for (i in 1..(integratedCircuit.height)) {
                addConnector(
                    ConnectorFactory.createOutputConnector(
                        label = "-",
                        location = "RIGHT",
                        component = component
                    )
                )
            }
            // This overwrites the nested circuit's name with a localized message that includes the
            // export id it could not find.
            integratedCircuit.name = context.getString(R.string.ic_not_found, integratedCircuit.exportId)
        } else {
            // Both passes run under one lock on the components collection, so inputs are always
            // added before outputs.
            synchronized(integratedCircuit.components) {
                integratedCircuit.components.asSequence()
                    .filter { it is InputAdapterComponent }
                    .forEach {
                        // The connector and the adapter are linked in both directions: the
                        // connector is created with the adapter, and the adapter stores the
                        // connector.
                        val inputConnector = (it as InputAdapterComponent).let {
                            val inputConnector = ConnectorFactory.createIcInputConnector(
                                label = it.label,
                                location = "LEFT",
                                component = component,
                                inputAdapterComponent = it
                            )
                            it.connector = inputConnector
                            inputConnector
                        }
                        addConnector(inputConnector)
                        // After its connector is attached, each input adapter is added to the
                        // nested circuit again.
                        integratedCircuit.addComponents(setOf(it))
                    }

                integratedCircuit.components.asSequence()
                    .filter { it is OutputAdapterComponent }
                    .forEach {
                        // The adapter's own output connector is reused, so the inner and outer
                        // sides share that object instead of a copy.
                        addConnector(
                            (it as OutputAdapterComponent).output
                        )
                    }
            }
        }
    }

    override fun toJson(): JsonObject {
        return super.toJson().also {
            it.addProperty("URI", integratedCircuit.exportId)
            // The counts come from the inputs and outputs lists, not from width and height.
            it.addProperty("NUM_OF_IN", inputs.size)
            it.addProperty("NUM_OF_OUT", outputs.size)
        }
    }
}
