/*
 * Turns one component JSON object into a Component through the factory, or returns null when the
 * ID is absent or TAG is not a ComponentTag name. Coordinates are multiplied by the device scale,
 * and inside an IntegratedSimulation buttons and bulbs are replaced by IC adapter tags.
 */
package com.garsazo.simulation.unmarshaller

import com.google.gson.JsonObject
import com.garsazo.simulation.IntegratedSimulation
import com.garsazo.simulation.Simulation
import com.garsazo.simulation.components.Component
import com.garsazo.simulation.components.ComponentFactory
import com.garsazo.simulation.components.ComponentTag
import com.garsazo.simulation.components.helpers.DeviceInfoProvider
import javax.inject.Inject

class ComponentUnmarshaller @Inject constructor(
    private val componentFactory: ComponentFactory,
    private val deviceInfoProvider: DeviceInfoProvider
) {

    /**
     * Attempts to create component from a JSON object
     *
     * @param componentJSON JSON object of a component
     * @return created component
     */
    suspend fun unmarshallComponent(
        componentJSON: JsonObject,
        simulation: Simulation
    ): Component? {
        // Only an absent ID returns null here; unlike TAG, a malformed ID value is not caught and
        // throws from Gson.
        val id = componentJSON.get("ID")?.asInt ?: return null
        // An absent TAG makes get return null so asString throws, and valueOf throws on an unknown
        // name; the catch turns both into a null result.
        val tag = try {
            ComponentTag.valueOf(componentJSON.get("TAG").asString)
        } catch (e: Exception) {
            return null
        }
        val scale = deviceInfoProvider.scale()
        // A missing X or Y falls back to 0 without scaling; for example X 10 with scale 2 gives
        // 20.
        val x = componentJSON.get("X")?.asFloat?.times(scale) ?: 0f
        val y = componentJSON.get("Y")?.asFloat?.times(scale) ?: 0f
        var componentTag = tag
        // Toggle and pulse buttons become input adapters and light bulbs become output adapters;
        // every other tag passes through unchanged.
        if (simulation is IntegratedSimulation) {
            if (componentTag == ComponentTag.TOGGLE_BUTTON || componentTag == ComponentTag.PULSE_BUTTON) {
                componentTag = ComponentTag.IC_INPUT_ADAPTER
            } else if (componentTag == ComponentTag.LIGHT_BULB) {
                componentTag = ComponentTag.IC_OUTPUT_ADAPTER
            }
        }
        return componentFactory.create(
            simulation = simulation,
            componentTag = componentTag,
            x = x,
            y = y,
            unmarshalledComponentArguments = componentJSON.getAsJsonObject("ARGUMENTS"),
            id = id
        )
    }

}
