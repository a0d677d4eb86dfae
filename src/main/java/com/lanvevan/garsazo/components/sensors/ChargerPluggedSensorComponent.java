/*
 * Reports whether the device is charging. On each simulate tick with the Clock input wired, it
 * reads the latest battery broadcast and puts 1 on the Plugged output for a USB, AC or wireless
 * source and 0 otherwise. With Clock unwired it puts 3. The output then pushes its value to
 * whatever is connected.
 */
package com.lanvevan.garsazo.components.sensors;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.os.BatteryManager;

import com.lanvevan.garsazo.R;
import com.lanvevan.garsazo.circuit.Circuit;

/**
 * The class represents the component measuring the charger connection state and uses Android API
 */
public class ChargerPluggedSensorComponent extends SensorComponent{
    public ChargerPluggedSensorComponent(Circuit circuit, float ax, float ay) {
        super(circuit, ax, ay);

        setComponentTag("CHARGER_PLUGGED_SENSOR");
        setDefaultLabel("Charger Detector");
        setColors(R.color.cp_charger_detector_bg, R.color.cp_charger_detector_circle);
        setSize(128, 64);
        setIcon(R.drawable.charger_plugged_detector);
        setNumberOfInputConnectors(1);
        setNumberOfOutputConnectors(1);
        addInputConnector("Clock");
        addOutputConnector("Plugged");

        initComponentPosition();
    }

    private boolean isPlugged(){
        // Registering a null receiver for the sticky battery broadcast returns its last Intent
        // without subscribing to anything, so this polls the current state on every call.
        Intent intent = getContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // Gives -1 when the extra is absent, which matches none of the three sources and so reads
        // as unplugged.
        int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
        boolean usbCharge = plugged == BatteryManager.BATTERY_PLUGGED_USB;
        boolean acCharge = plugged == BatteryManager.BATTERY_PLUGGED_AC;
        boolean wireless = plugged == BatteryManager.BATTERY_PLUGGED_WIRELESS;

        return usbCharge || acCharge || wireless;
    }

    @Override
    public void drawElement(Canvas canvas) {
    }

    @Override
    public void simulate() {
        if (this.getInputConnector(0).isConnected()) {
            this.getOutputConnector(0).setSignal(isPlugged() ? 1 : 0);
        }else {
            this.getOutputConnector(0).setSignal(3);
        }

        this.getOutputConnector(0).updateConnectedElements();
    }
}
