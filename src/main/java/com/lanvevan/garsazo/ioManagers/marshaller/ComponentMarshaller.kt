/*
 * Serializes one component to JSON: its index and name, its position in density-independent units,
 * the wiring of its connected inputs, and the arguments from its own toJson. Wiring is written
 * from the input side only. Each entry names the source component's index and the position of the
 * source connector among that component's output connectors.
 */
package com.lanvevan.garsazo.ioManagers.marshaller

import android.content.res.Resources
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lanvevan.garsazo.simulation.components.IComponentBase
import com.lanvevan.garsazo.simulation.connectors.inputConnector.InputConnectorImpl
import com.lanvevan.garsazo.simulation.connectors.outputConnector.OutputConnector
import com.lanvevan.garsazo.simulation.helpers.ComponentOption
import com.lanvevan.garsazo.simulation.helpers.ComponentOptionsManager
import javax.inject.Inject

class ComponentMarshaller @Inject constructor() {
    fun marshalComponent(component: IComponentBase): JsonObject {
        val json = JsonObject()
        json.addProperty("ID", component.index)
        json.addProperty("TAG", component.name)

        // Positions are stored density-independent
        val metrics = Resources.getSystem().displayMetrics
        // Pixels are divided by the screen density, so x = 300 on a density 2.0 screen is stored
        // as 150.0.
        val x = 1.0f * component.position.x / metrics.density
        val y = 1.0f * component.position.y / metrics.density
        json.addProperty("X", x)
        json.addProperty("Y", y)

        // Connectors whose index is 0 are treated as inputs and cast, so any of them that is not
        // an InputConnectorImpl makes the cast throw.
        val inputs = component.connectors
            .filter { it.index == 0 }
            .map { it as InputConnectorImpl }
        val inputsJson = JsonArray()
        inputs
            .filter { it.hasOutput() }
            .forEach {
                val inputJson = JsonObject()
                // The id counts all inputs, not only connected ones: with three inputs and only
                // the third wired, the single entry has CONNECTOR_ID 2.
                inputJson.addProperty("CONNECTOR_ID", inputs.indexOf(it))
                val connectedComponent = it.getOutput()
                if (connectedComponent != null) {
                    inputJson.addProperty(
                        "OTHER_COMPONENT",
                        connectedComponent.component.index
                    )
                    inputJson.addProperty(
                        "OTHER_CONNECTOR_ID",
                        connectedComponent.component.connectors.filter { it is OutputConnector }.indexOf(
                            connectedComponent
                        )
                    )
                    inputsJson.add(inputJson)
                }
            }
        json.add("INPUTS", inputsJson)

        val arguments = component.toJson()
        // IN is written only for components that allow adding and removing inputs, and only above
        // two inputs, so a count of two is left implicit.
        if (ComponentOptionsManager()
            .isOptionAvailable(ComponentOption.OPTION_ADD_REMOVE_INPUT, component)
        ) {
            val inputSize = component.connectors
                .filter { it.index == 0 }
                .size
            if (inputSize > 2) {
                arguments.addProperty("IN", inputSize)
            }
        }
        // ARGUMENTS is omitted when toJson gives an empty object.
        if (arguments.size() != 0) {
            json.add("ARGUMENTS", arguments)
        }

        return json
    }
}
