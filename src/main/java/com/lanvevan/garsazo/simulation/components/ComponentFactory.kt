/*
 * Builds simulation components from a type name, with optional saved JSON for settings, position
 * and id. The create method picks a base implementation, gives it an index, and wraps it in a
 * positioned Component only when the simulation is a CircuitSimulation. It then applies saved
 * extras: added input connectors, a toggle button's saved state and a shape reset. Integrated
 * circuits are loaded through an unmarshaller chain that is handed this factory, so nested
 * circuits are built by calling back into create.
 */
package com.lanvevan.garsazo.simulation.components

import com.google.gson.JsonObject
import com.garsazo.domain.entity.circuits.CircuitIdentity
import com.lanvevan.garsazo.ioManagers.DependencyLoader
import com.lanvevan.garsazo.ioManagers.unmarshaller.ComponentUnmarshaller
import com.lanvevan.garsazo.ioManagers.unmarshaller.IntegratedCircuitUnmarshaller
import com.lanvevan.garsazo.simulation.CircuitSimulation
import com.lanvevan.garsazo.simulation.ISimulation
import com.lanvevan.garsazo.simulation.IntegratedCircuit
import com.lanvevan.garsazo.simulation.components.implementation.inputs.Clock
import com.lanvevan.garsazo.simulation.components.implementation.inputs.HighConstant
import com.lanvevan.garsazo.simulation.components.implementation.inputs.LowConstant
import com.lanvevan.garsazo.simulation.components.implementation.inputs.PulseButton
import com.lanvevan.garsazo.simulation.components.implementation.inputs.ToggleButton
import com.lanvevan.garsazo.simulation.components.implementation.integratedCircuitComponent.IntegratedCircuitComponent
import com.lanvevan.garsazo.simulation.components.implementation.integratedCircuitComponent.helpers.InputAdapterComponent
import com.lanvevan.garsazo.simulation.components.implementation.integratedCircuitComponent.helpers.OutputAdapterComponent
import com.lanvevan.garsazo.simulation.components.implementation.logic.flipFlops.DFlipFlop
import com.lanvevan.garsazo.simulation.components.implementation.logic.flipFlops.JKFlipFlop
import com.lanvevan.garsazo.simulation.components.implementation.logic.flipFlops.SRFlipFlop
import com.lanvevan.garsazo.simulation.components.implementation.logic.flipFlops.SRLatch
import com.lanvevan.garsazo.simulation.components.implementation.logic.flipFlops.TFlipFlop
import com.lanvevan.garsazo.simulation.components.implementation.logic.gates.AndGate
import com.lanvevan.garsazo.simulation.components.implementation.logic.gates.BufferGate
import com.lanvevan.garsazo.simulation.components.implementation.logic.gates.NandGate
import com.lanvevan.garsazo.simulation.components.implementation.logic.gates.NorGate
import com.lanvevan.garsazo.simulation.components.implementation.logic.gates.NotGate
import com.lanvevan.garsazo.simulation.components.implementation.logic.gates.OrGate
import com.lanvevan.garsazo.simulation.components.implementation.logic.gates.XnorGate
import com.lanvevan.garsazo.simulation.components.implementation.logic.gates.XorGate
import com.lanvevan.garsazo.simulation.components.implementation.miscellaneous.Delay
import com.lanvevan.garsazo.simulation.components.implementation.miscellaneous.Note
import com.lanvevan.garsazo.simulation.components.implementation.miscellaneous.SevenSegmentDisplayDecoder
import com.lanvevan.garsazo.simulation.components.implementation.outputs.DotMatrixDisplay5X7
import com.lanvevan.garsazo.simulation.components.implementation.outputs.FlashlightComponent
import com.lanvevan.garsazo.simulation.components.implementation.outputs.LightBulb
import com.lanvevan.garsazo.simulation.components.implementation.outputs.RGBLight
import com.lanvevan.garsazo.simulation.components.implementation.outputs.SevenSegmentDisplay
import com.lanvevan.garsazo.simulation.components.implementation.outputs.SpeakerComponent
import com.lanvevan.garsazo.simulation.components.implementation.outputs.VibrationComponent
import com.lanvevan.garsazo.simulation.components.implementation.sensors.ChargerPluggedSensorComponent
import com.lanvevan.garsazo.simulation.components.implementation.sensors.LightSensorComponent
import com.lanvevan.garsazo.simulation.components.implementation.sensors.MagneticFieldSensorComponent
import com.lanvevan.garsazo.simulation.components.implementation.sensors.NotificationLedComponent
import com.lanvevan.garsazo.simulation.components.implementation.sensors.ProximitySensorComponent
import com.lanvevan.garsazo.simulation.connectors.ConnectorFactory
import com.lanvevan.garsazo.simulation.connectors.interfaces.IConnector
import com.lanvevan.garsazo.simulation.helpers.ComponentOption
import com.lanvevan.garsazo.simulation.helpers.ComponentOptionsManager
import com.lanvevan.garsazo.simulation.helpers.Signal
import com.lanvevan.garsazo.simulation.helpers.SimulableElement
import javax.inject.Inject

/**
 * Takes the DependencyLoader only to pass it on to the integrated circuit unmarshaller and keeps
 * no other state.
 */
class ComponentFactory @Inject constructor(circuitLoader: DependencyLoader) {

    /**
     * Receives this factory, so both unmarshallers must be built after the factory exists and can
     * call back into it.
     */
    private val componentUnmarshaller = ComponentUnmarshaller(this)
    /**
     * Combines the circuit loader with the component unmarshaller so integrated circuits can be
     * loaded and their inner components rebuilt.
     */
    private val integratedCircuitUnmarshaller =
        IntegratedCircuitUnmarshaller(circuitLoader, componentUnmarshaller)

    /**
     * Returns null for an unknown name or for a circuit placed inside itself; otherwise returns
     * the wrapped body in a CircuitSimulation or the bare base component anywhere else.
     */
    suspend fun create(
        simulation: ISimulation,
        componentName: String,
        x: Float = 0f,
        y: Float = 0f,
        json: JsonObject? = null,
        id: Int? = null,
    ): IComponentBase? {
        // CLOCK falls back to a 1000 period when the JSON or its PERIOD key is missing, and the
        // adapters fall back to an empty label.
        val baseComp: IComponentBase = when (componentName) {
            "PULSE_BUTTON" -> PulseButton(simulation)
            "TOGGLE_BUTTON" -> ToggleButton(simulation)
            "HIGH_CONSTANT" -> HighConstant(simulation)
            "LOW_CONSTANT" -> LowConstant(simulation)
            "CLOCK" -> Clock(simulation, json?.get("PERIOD")?.asInt ?: 1000)
            // Older saved circuits name the clock by its period.
            "CLOCK_1000" -> Clock(simulation, 1000)
            "CLOCK_2000" -> Clock(simulation, 2000)
            "CLOCK_5000" -> Clock(simulation, 5000)
            "CLOCK_100" -> Clock(simulation, 100)
            "CLOCK_200" -> Clock(simulation, 200)
            "CLOCK_500" -> Clock(simulation, 500)

            //Outputs
            "LIGHT_BULB" -> LightBulb(simulation)
            "SPEAKER" -> SpeakerComponent(simulation)
            "SEVEN_SEGMENT_DISPLAY" -> SevenSegmentDisplay(simulation)
            "RGB_LIGHT" -> RGBLight(simulation)
            "FLASHLIGHT" -> FlashlightComponent(simulation)
            "VIBRATION" -> VibrationComponent(simulation)
            "DOT_MATRIX_DISPLAY_5X7" -> DotMatrixDisplay5X7(simulation)

            //Gates
            "AND_GATE" -> AndGate(simulation)
            "BUFFER_GATE" -> BufferGate(simulation)
            "NAND_GATE" -> NandGate(simulation)
            "NOR_GATE" -> NorGate(simulation)
            "NOT_GATE" -> NotGate(simulation)
            "OR_GATE" -> OrGate(simulation)
            "XNOR_GATE" -> XnorGate(simulation)
            "XOR_GATE" -> XorGate(simulation)

            //Flip-Flops
            "D_FLIP_FLOP" -> DFlipFlop(simulation)
            "JK_FLIP_FLOP" -> JKFlipFlop(simulation)
            "SR_FLIP_FLOP" -> SRFlipFlop(simulation)
            "SR_LATCH" -> SRLatch(simulation)
            "T_FLIP_FLOP" -> TFlipFlop(simulation)

            //Sensors
            "NOTIFICATION_LED" -> NotificationLedComponent(simulation)
            "CHARGER_PLUGGED_SENSOR" -> ChargerPluggedSensorComponent(simulation)
            "LIGHT_SENSOR" -> LightSensorComponent(simulation)
            "MAGNETIC_FIELD_SENSOR" -> MagneticFieldSensorComponent(simulation)
            "PROXIMITY_SENSOR" -> ProximitySensorComponent(simulation)

            // Miscellaneous
            "NOTE" -> Note(simulation)
            "SEVEN_SEGMENT_DISPLAY_DECODER" -> SevenSegmentDisplayDecoder(simulation)
            "DELAY" -> Delay(simulation)

            // Integrated circuit
            "IC_INPUT_ADAPTER" -> InputAdapterComponent(simulation, json?.get("LABEL")?.asString ?: "")
            "IC_OUTPUT_ADAPTER" -> OutputAdapterComponent(simulation, json?.get("LABEL")?.asString ?: "")
            "INTEGRATED_CIRCUIT" -> {
                // URI is tried before EID, so a saved object holding both uses URI.
                val eid = json?.get("URI")?.asString ?: json?.get("EID")?.asString
                // CID is read as a Long and, when present, decides the identity used below.
                val cid = json?.get("CID")?.asLong

                // Stops a circuit from being nested in the circuit whose export id matches, giving
                // the same null as an unknown name.
                if(simulation is IntegratedCircuit && simulation.exportId == eid) return null

                // This local id shadows the id parameter only inside this branch; the index set
                // after the when still uses the parameter. A CID wins over the export id, and with
                // neither present the identity becomes ExportId("ERROR").
                var id = cid?.let { CircuitIdentity.CircuitId(it) } ?: CircuitIdentity.ExportId(eid ?: "ERROR")
                // Missing counts default to 0.
                var numOfIn = json?.get("NUM_OF_IN")?.asInt ?: 0
                var numOfOut = json?.get("NUM_OF_OUT")?.asInt ?: 0

                // Sets width to the input count and height to the output count on the loaded
                // circuit, then yields its integratedComponent as the base component.
                integratedCircuitUnmarshaller.obtainIntegratedCircuit(id, simulation).apply {
                    width = numOfIn
                    height = numOfOut
                }.integratedComponent
            }

            else -> return null
        }

        // An id from saved data is kept as is; without one, e.g. for a new placement,
        // ComponentIdGenerator supplies the index.
        baseComp.index = id ?: ComponentIdGenerator.generateId(baseComp)
        // Only a CircuitSimulation gets a Component wrapper with a position and label; in any
        // other simulation, such as inside an integrated circuit, the base component is used
        // directly.
        val component = if (simulation is CircuitSimulation) {
            Component(baseComp).also {
                it.moveTo(x, y)
                // A saved LABEL replaces the body's typeName; for adapters the same key also set
                // their label above.
                json?.get("LABEL")?.asString?.let { name -> it.typeName = name }
                if (baseComp is IntegratedCircuitComponent) {
                    // Links the integrated circuit to the new body so the circuit has a reference
                    // to its visible component.
                    baseComp.integratedCircuit.attachBody(it)
                }
            }
        } else baseComp

        // Registers the component among its own linked components, whether it is the body or the
        // bare base.
        component.addLinkedComponent(component)

        // Extra inputs are restored only for components that support adding and removing inputs,
        // and only from saved JSON.
        if (ComponentOptionsManager().isOptionAvailable(
                ComponentOption.OPTION_ADD_REMOVE_INPUT,
                component
            ) && json != null
        ) {
            // A missing IN key leaves the default inputs untouched.
            val inCount = json.get("IN")?.asInt

            if (inCount != null) {
                // Adds inCount - 2 left-side inputs, e.g. IN = 5 adds 3; counts of 2 or less add
                // nothing and remove nothing.
                if (inCount > 2) {
                    (3..inCount).forEach { _ ->
                        component.addConnector(
                            ConnectorFactory.createInputConnector(
                                null,
                                "LEFT",
                                component
                            )
                        )
                    }
                    // Only bodies publish the new connector list, filtered to IConnector, so
                    // subscribers see the added inputs.
                    if (component is IComponentBody)
                        component.connectorsSubject
                            .onNext(component.connectors.filter { it is IConnector }.map { it as IConnector }.toList())
                }
            }
        }

        // Checked on the result, so it covers both the wrapped and the bare form of a toggle
        // button.
        if (component.name == "TOGGLE_BUTTON") {
            // A body is unwrapped to its parentComponent because the saved state lives on the
            // ToggleButton itself.
            val toggleButton = if (component is Component) component.parentComponent else component
            if (toggleButton is ToggleButton) {
                // A missing ENABLED key, or no JSON at all, restores the button as LOW.
                val signal = json?.get("ENABLED")?.asBoolean ?: false
                // Writes the saved state to the first connector, so the toggle button is expected
                // to have at least one connector.
                toggleButton.connectors[0].signal = if (signal) Signal.HIGH else Signal.LOW
                (toggleButton.connectors[0] as SimulableElement).state
            }
        }

        // Reset comes last, after the label and connectors have changed, and only for bodies.
        if (component is IComponentBody)
            component.shape.reset()

        // The result is the body in a CircuitSimulation and the base component in any other
        // simulation.
        return component
    }
}
