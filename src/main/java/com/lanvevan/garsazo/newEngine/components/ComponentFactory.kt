/*
 * Builds circuit components from a type tag, optional saved JSON properties and an optional id.
 * The flow is: the tag picks a concrete base component, which gets an id. If the target is a
 * top-level Circuit, the base is wrapped in a positioned, labelled Component. Saved extra inputs
 * are then added, and a toggle button gets back its saved state. Integrated circuits also load
 * their contents through CircuitUnmarshaller and get a link back to their drawn body.
 */
package com.lanvevan.garsazo.newEngine.components

import android.content.Context
import com.google.gson.JsonObject
import com.lanvevan.garsazo.ioManagers.CircuitUnmarshaller
import com.lanvevan.garsazo.newEngine.Circuit
import com.lanvevan.garsazo.newEngine.ICircuit
import com.lanvevan.garsazo.newEngine.IntegratedCircuit
import com.lanvevan.garsazo.newEngine.components.implementation.inputs.Clock
import com.lanvevan.garsazo.newEngine.components.implementation.inputs.HighConstant
import com.lanvevan.garsazo.newEngine.components.implementation.inputs.LowConstant
import com.lanvevan.garsazo.newEngine.components.implementation.inputs.PulseButton
import com.lanvevan.garsazo.newEngine.components.implementation.inputs.ToggleButton
import com.lanvevan.garsazo.newEngine.components.implementation.integratedCircuitComponent.IntegratedCircuitComponent
import com.lanvevan.garsazo.newEngine.components.implementation.integratedCircuitComponent.helpers.InputAdapterComponent
import com.lanvevan.garsazo.newEngine.components.implementation.integratedCircuitComponent.helpers.OutputAdapterComponent
import com.lanvevan.garsazo.newEngine.components.implementation.logic.flipFlops.DFlipFlop
import com.lanvevan.garsazo.newEngine.components.implementation.logic.flipFlops.JKFlipFlop
import com.lanvevan.garsazo.newEngine.components.implementation.logic.flipFlops.SRFlipFlop
import com.lanvevan.garsazo.newEngine.components.implementation.logic.flipFlops.SRLatch
import com.lanvevan.garsazo.newEngine.components.implementation.logic.flipFlops.TFlipFlop
import com.lanvevan.garsazo.newEngine.components.implementation.logic.gates.AndGate
import com.lanvevan.garsazo.newEngine.components.implementation.logic.gates.BufferGate
import com.lanvevan.garsazo.newEngine.components.implementation.logic.gates.NandGate
import com.lanvevan.garsazo.newEngine.components.implementation.logic.gates.NorGate
import com.lanvevan.garsazo.newEngine.components.implementation.logic.gates.NotGate
import com.lanvevan.garsazo.newEngine.components.implementation.logic.gates.OrGate
import com.lanvevan.garsazo.newEngine.components.implementation.logic.gates.XnorGate
import com.lanvevan.garsazo.newEngine.components.implementation.logic.gates.XorGate
import com.lanvevan.garsazo.newEngine.components.implementation.miscellaneous.Note
import com.lanvevan.garsazo.newEngine.components.implementation.miscellaneous.SevenSegmentDisplayDecoder
import com.lanvevan.garsazo.newEngine.components.implementation.outputs.DotMatrixDisplay5X7
import com.lanvevan.garsazo.newEngine.components.implementation.outputs.FlashlightComponent
import com.lanvevan.garsazo.newEngine.components.implementation.outputs.LightBulb
import com.lanvevan.garsazo.newEngine.components.implementation.outputs.RGBLight
import com.lanvevan.garsazo.newEngine.components.implementation.outputs.SevenSegmentDisplay
import com.lanvevan.garsazo.newEngine.components.implementation.outputs.SpeakerComponent
import com.lanvevan.garsazo.newEngine.components.implementation.outputs.VibrationComponent
import com.lanvevan.garsazo.newEngine.components.implementation.sensors.ChargerPluggedSensorComponent
import com.lanvevan.garsazo.newEngine.components.implementation.sensors.LightSensorComponent
import com.lanvevan.garsazo.newEngine.components.implementation.sensors.MagneticFieldSensorComponent
import com.lanvevan.garsazo.newEngine.components.implementation.sensors.NotificationLedComponent
import com.lanvevan.garsazo.newEngine.components.implementation.sensors.ProximitySensorComponent
import com.lanvevan.garsazo.newEngine.connectors.ConnectorFactory
import com.lanvevan.garsazo.newEngine.connectors.interfaces.IConnector
import com.lanvevan.garsazo.newEngine.helpers.ComponentOption
import com.lanvevan.garsazo.newEngine.helpers.ComponentOptionsManager
import com.lanvevan.garsazo.newEngine.helpers.Signal
import com.lanvevan.garsazo.newEngine.helpers.SimulableElement
import java.util.Random

/**
 * Holds a Context only so it can build a CircuitUnmarshaller when an integrated circuit is
 * created.
 */
class ComponentFactory(private val context: Context) {
    /**
     * Create a component of a given type
     *
     * @param circuit the circuit the component belongs to
     * @param componentTag the component type
     * @param x x position
     * @param y y position
     * @param componentJson saved component properties, if any
     * @param id the component id; a unique one is generated when null
     * @return the created component, or null if the tag is unknown
     */

    fun createComponent(circuit: ICircuit, componentTag: String, x: Float, y: Float, componentJson: JsonObject? = null, id: Int? = null): IComponentBase? {
        // Each tag maps to one concrete type; only the integrated circuit, adapter and CLOCK cases
        // read componentJson at this stage.
        val baseComponent: IComponentBase? = when (componentTag) {
            "AND_GATE" -> AndGate(circuit)
            "BUFFER_GATE" -> BufferGate(circuit)
            "CHARGER_PLUGGED_SENSOR" -> ChargerPluggedSensorComponent(circuit)
            "D_FLIP_FLOP" -> DFlipFlop(circuit)
            "FLASHLIGHT" -> FlashlightComponent(circuit)
            "HIGH_CONSTANT" -> HighConstant(circuit)
            "JK_FLIP_FLOP" -> JKFlipFlop(circuit)
            "LIGHT_BULB" -> LightBulb(circuit)
            "LIGHT_SENSOR" -> LightSensorComponent(circuit)
            "LOW_CONSTANT" -> LowConstant(circuit)
            "MAGNETIC_FIELD_SENSOR" -> MagneticFieldSensorComponent(circuit)
            "NAND_GATE" -> NandGate(circuit)
            "NOR_GATE" -> NorGate(circuit)
            "NOT_GATE" -> NotGate(circuit)
            "NOTE" -> Note(circuit)
            "NOTIFICATION_LED" -> NotificationLedComponent(circuit)
            "OR_GATE" -> OrGate(circuit)
            "PROXIMITY_SENSOR" -> ProximitySensorComponent(circuit)
            "RGB_LIGHT" -> RGBLight(circuit)
            "SEVEN_SEGMENT_DISPLAY" -> SevenSegmentDisplay(circuit)
            "SEVEN_SEGMENT_DISPLAY_DECODER" -> SevenSegmentDisplayDecoder(circuit)
            "SPEAKER" -> SpeakerComponent(circuit)
            "SR_FLIP_FLOP" -> SRFlipFlop(circuit)
            "SR_LATCH" -> SRLatch(circuit)
            "T_FLIP_FLOP" -> TFlipFlop(circuit)
            "TOGGLE_BUTTON" -> ToggleButton(circuit)
            "PULSE_BUTTON" -> PulseButton(circuit)
            "XNOR_GATE" -> XnorGate(circuit)
            "XOR_GATE" -> XorGate(circuit)
            "INTEGRATED_CIRCUIT" -> {
                // Missing JSON or missing keys fall back to an empty name and zero counts rather
                // than failing.
                val name = componentJson?.get("URI")?.asString ?: ""
                val numInputs = componentJson?.get("NUM_OF_IN")?.asInt ?: 0
                val numOutputs = componentJson?.get("NUM_OF_OUT")?.asInt ?: 0
                val integratedCircuit = IntegratedCircuit(circuit, name)
                // The nested circuit's contents are loaded before its outer component is taken, so
                // that component is built from the loaded circuit.
                CircuitUnmarshaller(context).loadIntegratedCircuit(integratedCircuit)
                integratedCircuit.setPositionX(numInputs)
                integratedCircuit.setPositionY(numOutputs)
                // The value of this branch is the integrated circuit's own component, not the
                // IntegratedCircuit object.
                integratedCircuit.getCircuitComponent()
            }
            "IC_INPUT_ADAPTER" -> {
                // Adapters take their label from the saved LABEL key, or an empty string when
                // there is none.
                val label = componentJson?.get("LABEL")?.asString ?: ""
                InputAdapterComponent(circuit, label)
            }
            "IC_OUTPUT_ADAPTER" -> {
                val label = componentJson?.get("LABEL")?.asString ?: ""
                OutputAdapterComponent(circuit, label)
            }
            "VIBRATION" -> VibrationComponent(circuit)
            "CLOCK" -> {
                // A plain CLOCK uses the saved PERIOD, and 1000 when the JSON or the key is
                // absent; the CLOCK_n tags below fix the period to n.
                var period = 1000
                componentJson?.let { jsonObject ->
                    period = jsonObject.get("PERIOD")?.asInt ?: 1000
                }
                Clock(circuit, period)
            }
            "CLOCK_1000" -> Clock(circuit, 1000)
            "CLOCK_2000" -> Clock(circuit, 2000)
            "CLOCK_5000" -> Clock(circuit, 5000)
            "CLOCK_100" -> Clock(circuit, 100)
            "CLOCK_200" -> Clock(circuit, 200)
            "CLOCK_500" -> Clock(circuit, 500)
            "DOT_MATRIX_DISPLAY_5X7" -> DotMatrixDisplay5X7(circuit)
            else -> {
                // An unknown tag returns before any id, wrapping or connector work is done.
                return null
            }
        }
        // The non-null assertion holds because the only null branch has already returned; the base
        // component's hash code is the first id tried.
        var uniqueId = baseComponent!!.hashCode()
        // Ensure the ID is unique
        if (null == id) {
            // The circuit's component collection stays locked while the loop searches for an
            // unused id.
            synchronized(baseComponent.circuit.getComponents()) {
                // Each clash draws a new random value in the range 0 to Integer.MAX_VALUE minus 1
                // until no existing component has that id.
                while (baseComponent.circuit.getComponents().any { it.id == uniqueId }) {
                    uniqueId =
                        Random().nextInt(Integer.MAX_VALUE) // Generate a new random ID if the current one is not unique
                }
            }
            baseComponent.setId(uniqueId)
        } else {
            // An explicit id, as when restoring a saved circuit, is used as is without any
            // uniqueness check.
            baseComponent.setId(id)
        }
        // Only a top-level Circuit gets a drawable Component wrapper with a position and label;
        // for any other ICircuit the bare base component is used.
        val component = if (circuit is Circuit) {
            val newComponent = Component(baseComponent)
            newComponent.moveTo(x, y)
            var label: String? = null
            // A saved LABEL overrides the body's type; without it the type is left unchanged.
            componentJson?.get("LABEL")?.let { labelJson -> label = labelJson.asString }
            label?.let { newComponent.setType(it) }

            // Special case for IntegratedCircuitComponent
            if (baseComponent is IntegratedCircuitComponent) {
                // The integrated circuit keeps a reference to the body that draws it.
                baseComponent.integratedCircuit.setComponentBody(newComponent)
            }
            newComponent
        } else baseComponent
        component.setParent(component)
        // Extra inputs are restored only for components whose options allow adding or removing
        // inputs.
        if (ComponentOptionsManager().isOptionAllowed(
                ComponentOption.OPTION_ADD_REMOVE_INPUT,
                component
            )
        ) {
            // IN is the saved input count; with IN = 5 the loop runs for i = 3, 4 and 5 and adds
            // three left-side inputs, while IN of 2 or less adds none.
            val numberOfInputs: Int = componentJson?.get("IN")?.asInt ?: 0
            if (numberOfInputs > 2) {
                for (i in 3..numberOfInputs) {
                    component.connectors
                        .add(ConnectorFactory.createInputConnector(side = "LEFT", parent = component))
                }
                if (component is IComponentBody) {
                    // After the list changes, the full connector list is pushed to the connectors
                    // subject so its observers see the added inputs.
                    component.getConnectorsSubject().onNext(component.connectors.filterIsInstance<IConnector>())
                }
            }
        }
        // A toggle button's saved on/off state is restored onto its first connector; when ENABLED
        // is missing the signal is set to LOW.
        if ("TOGGLE_BUTTON" == component.getLabel()) {
            var componentEntity = component
            if (componentEntity is Component) {
                // For a wrapped component, the ToggleButton is reached through the wrapper's
                // parent component.
                componentEntity = componentEntity.getParentComponent()
            }
            if (componentEntity is ToggleButton) {
                val enabled = componentJson?.get("ENABLED")?.asBoolean ?: false
                componentEntity.connectors[0].setSignal(if (enabled) Signal.HIGH else Signal.LOW)
                (componentEntity.connectors[0] as SimulableElement).isSimulable()
            }
        }
        if (component is IComponentBody) {
            // The body's shape is refreshed last, after any connectors have been added.
            component.shape.update()
        }
        return component
    }
}
