/*
 * Converts a component into a JSON object that records its id, type name, scaled position, wired
 * inputs and arguments.
 */
package com.garsazo.simulation.marshaller

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.garsazo.simulation.components.Component
import com.garsazo.simulation.components.helpers.ComponentOption
import com.garsazo.simulation.components.helpers.ComponentOptionsManager
import com.garsazo.simulation.components.helpers.DeviceInfoProvider
import com.garsazo.simulation.connectors.InputConnector
import javax.inject.Inject

class ComponentMarshaller @Inject constructor(
    private val deviceInfoProvider: DeviceInfoProvider
) {

    fun marshal(component: Component): JsonObject {
        val json = JsonObject()

        json.addProperty("ID", component.id)

        json.addProperty("TAG", component.type.name)

        // Position is divided by the device scale, so with scale 2 a component at x 100 is written
        // as X 50.
        val x = component.position.x / deviceInfoProvider.scale()
        val y = component.position.y / deviceInfoProvider.scale()
        json.addProperty("X", x)
        json.addProperty("Y", y)

        val inputsArray = JsonArray()

        // Only connected inputs are listed, and an entry is added only when its wire has an output
        // connector; otherwise that input is left out.
        val connectedInputs = component.inputs.filter { it.isConnected }
        connectedInputs.forEach { connector ->
            val json = JsonObject()
            // Connector ids are indexes into the owning component's inputs or outputs list, so
            // they depend on list order.
            json.addProperty("CONNECTOR_ID", component.inputs.indexOf(connector))
            connector.wire?.output?.let { otherConnector ->
                json.addProperty("OTHER_COMPONENT", otherConnector.owner.id)
                json.addProperty("OTHER_CONNECTOR_ID", otherConnector.owner.outputs.indexOf(otherConnector))
                inputsArray.add(json)
            }
        }
        json.add("INPUTS", inputsArray)

        val arguments = component.arguments

        // The input count is written as IN only when the component supports adding and removing
        // inputs and has more than two, so 3 inputs give IN 3 while 2 are omitted.
        if (ComponentOptionsManager().hasOption(ComponentOption.OPTION_ADD_REMOVE_INPUT, component)) {
            val inputCount = component.connectors.filterIsInstance<InputConnector>().size
            if (inputCount > 2) {
                arguments.addProperty("IN", inputCount)
            }
        }

        // ARGUMENTS is left out entirely when no arguments exist.
        if (arguments.size() != 0) {
            json.add("ARGUMENTS", arguments)
        }

        return json
    }

}
