/*
 * Turns a component type string into a new component placed at the touch position and bound to a
 * circuit. The switch in the five-argument createComponent is the single place that maps names to
 * classes, and the four-argument overload forwards to it with null arguments. The case strings
 * match the tags the shown inputs give themselves with setComponentTag, such as "CLOCK_" plus the
 * period or "PULSE_BUTTON". A stored tag can therefore be fed back here to rebuild the same kind
 * of component. An unknown name yields null rather than an exception, so callers must check the
 * result.
 */
package com.lanvevan.garsazo.components;

import com.lanvevan.garsazo.circuit.Circuit;
import com.lanvevan.garsazo.components.inputs.Clock;
import com.lanvevan.garsazo.components.inputs.HighConstant;
import com.lanvevan.garsazo.components.inputs.LowConstant;
import com.lanvevan.garsazo.components.inputs.PulseButton;
import com.lanvevan.garsazo.components.inputs.ToggleButton;
import com.lanvevan.garsazo.components.integrated_circuit.Chip;
import com.lanvevan.garsazo.components.integrated_circuit.integrated_circuit_inside_component.IntegratedInputConnectorComponent;
import com.lanvevan.garsazo.components.integrated_circuit.integrated_circuit_inside_component.IntegratedOutputConnectorComponent;
import com.lanvevan.garsazo.components.logic.AndGate;
import com.lanvevan.garsazo.components.logic.BufferGate;
import com.lanvevan.garsazo.components.logic.NandGate;
import com.lanvevan.garsazo.components.logic.NorGate;
import com.lanvevan.garsazo.components.logic.NotGate;
import com.lanvevan.garsazo.components.logic.OrGate;
import com.lanvevan.garsazo.components.logic.XnorGate;
import com.lanvevan.garsazo.components.logic.XorGate;
import com.lanvevan.garsazo.components.logic.flip_flops.DFlipFlop;
import com.lanvevan.garsazo.components.logic.flip_flops.JKFlipFlop;
import com.lanvevan.garsazo.components.logic.flip_flops.SrFlipFlop;
import com.lanvevan.garsazo.components.logic.flip_flops.TFlipFlop;
import com.lanvevan.garsazo.components.logic.latches.SrLatch;
import com.lanvevan.garsazo.components.outputs.FlashLightOutput;
import com.lanvevan.garsazo.components.outputs.LightBulbOutput;
import com.lanvevan.garsazo.components.outputs.LoggerOutput;
import com.lanvevan.garsazo.components.outputs.NotificationLEDOutput;
import com.lanvevan.garsazo.components.outputs.SevenSegmentDisplayOutput;
import com.lanvevan.garsazo.components.outputs.SpeakerOutput;
import com.lanvevan.garsazo.components.outputs.VibrationOutput;
import com.lanvevan.garsazo.components.sensors.ChargerPluggedSensorComponent;
import com.lanvevan.garsazo.components.sensors.LightSensorComponent;
import com.lanvevan.garsazo.components.sensors.MagneticFieldSensorComponent;
import com.lanvevan.garsazo.components.sensors.ProximitySensorComponent;

/**
 * Factory class for components creation. After calling proper method it creates object of selected
 * component.
 */
public class ComponentFactory {

    /**
     * Holds no state, so one instance can serve any number of circuits and calls; all input comes
     * in through the method parameters.
     */
    public ComponentFactory() {

    }

    /**
     * Create component of given string id.
     *
     * @param circuit   {@link Circuit} in which component will be added.
     * @param id        ID of component that need to be created.
     * @param touchEventX position of touch event on X axis
     * @param touchEventY position of touch event on Y axis
     * @return returns {@link Component} with given type.
     */

    public Component createComponent(Circuit circuit, String id, float touchEventX, float touchEventY) {
        // Passing null arguments is handled by the argument-taking constructors shown here:
        // PulseButton and ToggleButton parse their JSON only when it is non-null, so they keep
        // their default label.
        return createComponent(circuit, id, touchEventX, touchEventY, null);
    }

    /**
     * Method override with additional parameter: arguments.
     *
     * @param circuit   {@link Circuit} in which component will be added.
     * @param id        ID of component that need to be created.
     * @param touchEventX position of touch event on X axis
     * @param touchEventY position of touch event on Y axis
     * @param arguments additional argument that will be needed for customization.
     * @return returns {@link Component} with given type.
     */


    public Component createComponent(Circuit circuit, String id, float touchEventX, float touchEventY, String arguments) {
        // Stays null unless a case matches, and that null is what the caller gets for an
        // unrecognised id.
        Component component = null;
        // A switch on a String compares with equals, so ids are case-sensitive ("and_gate" falls
        // to default), and a null id throws NullPointerException before any case is tried.
        switch (id) {
            // Only six types receive the arguments string: both buttons, the light bulb and the
            // three integrated-circuit parts. Every other constructor is called without it, even
            // if the caller supplied one.
            case "PULSE_BUTTON":
                component = new PulseButton(circuit, touchEventX, touchEventY, arguments);
                break;
            case "TOGGLE_BUTTON":
                component = new ToggleButton(circuit, touchEventX, touchEventY, arguments);
                break;
            // Clock ids carry the period in milliseconds in their name and pass it as the
            // duration, and Clock rebuilds the same tag from it. "CLOCK_500" creates a clock with
            // duration 500 whose tag is again "CLOCK_500", so a new rate needs a new case here
            // with matching digits.
            case "CLOCK_5000":
                component = new Clock(circuit, touchEventX, touchEventY, 5000);
                break;
            case "CLOCK_2000":
                component = new Clock(circuit, touchEventX, touchEventY, 2000);
                break;
            case "CLOCK_1000":
                component = new Clock(circuit, touchEventX, touchEventY, 1000);
                break;
            case "CLOCK_500":
                component = new Clock(circuit, touchEventX, touchEventY, 500);
                break;
            case "CLOCK_200":
                component = new Clock(circuit, touchEventX, touchEventY, 200);
                break;
            case "CLOCK_100":
                component = new Clock(circuit, touchEventX, touchEventY, 100);
                break;
            // The two constants take no arguments and fix their level in their own constructors:
            // HIGH_CONSTANT drives 1 and LOW_CONSTANT drives 0 on their single output.
            case "HIGH_CONSTANT":
                component = new HighConstant(circuit, touchEventX, touchEventY);
                break;
            case "LOW_CONSTANT":
                component = new LowConstant(circuit, touchEventX, touchEventY);
                break;
            // The output components below get only circuit and position, except LIGHT_BULB, which
            // also receives the arguments string.
            case "FLASHLIGHT":
                component = new FlashLightOutput(circuit, touchEventX, touchEventY);
                break;
            case "LIGHT_BULB":
                component = new LightBulbOutput(circuit, touchEventX, touchEventY, arguments);
                break;
            case "LOGGER":
                component = new LoggerOutput(circuit, touchEventX, touchEventY);
                break;
            case "NOTIFICATION_LED":
                component = new NotificationLEDOutput(circuit, touchEventX, touchEventY);
                break;
            case "VIBRATION":
                component = new VibrationOutput(circuit, touchEventX, touchEventY);
                break;
            case "SPEAKER":
                component = new SpeakerOutput(circuit, touchEventX, touchEventY);
                break;
            case "SEVEN_SEGMENT_DISPLAY":
                component = new SevenSegmentDisplayOutput(circuit, touchEventX, touchEventY);
                break;
            // Gates, flip-flops and the latch are built from circuit and position only; the
            // factory passes them no settings.
            case "AND_GATE":
                component = new AndGate(circuit, touchEventX, touchEventY);
                break;
            case "BUFFER_GATE":
                component = new BufferGate(circuit, touchEventX, touchEventY);
                break;
            case "NAND_GATE":
                component = new NandGate(circuit, touchEventX, touchEventY);
                break;
            case "NOR_GATE":
                component = new NorGate(circuit, touchEventX, touchEventY);
                break;
            case "NOT_GATE":
                component = new NotGate(circuit, touchEventX, touchEventY);
                break;
            case "OR_GATE":
                component = new OrGate(circuit, touchEventX, touchEventY);
                break;
            case "XOR_GATE":
                component = new XorGate(circuit, touchEventX, touchEventY);
                break;
            case "XNOR_GATE":
                component = new XnorGate(circuit, touchEventX, touchEventY);
                break;
            case "SR_FLIP_FLOP":
                component = new SrFlipFlop(circuit, touchEventX, touchEventY);
                break;
            case "D_FLIP_FLOP":
                component = new DFlipFlop(circuit, touchEventX, touchEventY);
                break;
            case "JK_FLIP_FLOP":
                component = new JKFlipFlop(circuit, touchEventX, touchEventY);
                break;
            case "T_FLIP_FLOP":
                component = new TFlipFlop(circuit, touchEventX, touchEventY);
                break;
            case "SR_LATCH":
                component = new SrLatch(circuit, touchEventX, touchEventY);
                break;
            // Sensor components likewise take no arguments from the factory.
            case "CHARGER_PLUGGED_SENSOR":
                component = new ChargerPluggedSensorComponent(circuit, touchEventX, touchEventY);
                break;
            case "LIGHT_SENSOR":
                component = new LightSensorComponent(circuit, touchEventX, touchEventY);
                break;
            case "MAGNETIC_FIELD_SENSOR":
                component = new MagneticFieldSensorComponent(circuit, touchEventX, touchEventY);
                break;
            case "PROXIMITY_SENSOR":
                component = new ProximitySensorComponent(circuit, touchEventX, touchEventY);
                break;
            // The integrated-circuit entries forward the raw arguments string unparsed; its format
            // is up to the receiving classes and is not checked here.
            case "IC_INPUT":
                component = new IntegratedInputConnectorComponent(circuit, touchEventX, touchEventY, arguments);
                break;
            case "IC_OUTPUT":
                component = new IntegratedOutputConnectorComponent(circuit, touchEventX, touchEventY, arguments);
                break;
            case "INTEGRATED_CIRCUIT":
                component = new Chip(circuit, touchEventX, touchEventY, arguments);
                break;
            // Unknown ids are silently ignored here, leaving component null.
            default:
                break;
        }
        // Returned as built: this method does not add the component to the circuit itself, so
        // registration depends on the constructors or the caller.
        return component;
    }
}
