/*
 * Turns the device proximity sensor into a pair of complementary outputs, Far and Close. The
 * listener registered in the constructor keeps whether the latest reading was above 0. On each
 * tick with Clock wired, simulate puts that flag on Far and its opposite on Close. With Clock
 * unwired, both outputs get 3. Both outputs are then pushed to their connected components.
 */
package com.lanvevan.garsazo.components.sensors;

import android.content.Context;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.lanvevan.garsazo.R;
import com.lanvevan.garsazo.circuit.Circuit;

/**
 * The class represents the component measuring the distance to object and uses Android API
 */
public class ProximitySensorComponent extends SensorComponent implements SensorEventListener {

    /**
     * True when the last reading was above 0. It is false until the first event, so Close reads 1
     * at the start.
     */
    private boolean state;

    public ProximitySensorComponent(Circuit circuit, float ax, float ay) {
        super(circuit, ax, ay);

        setComponentTag("PROXIMITY_SENSOR");
        setDefaultLabel("Proximity Sensor");
        setColors(R.color.cp_proximity_sensor_bg, R.color.cp_proximity_sensor_circle);
        setSize(128, 64);
        setIcon(R.drawable.proximity_sensor);
        setNumberOfInputConnectors(1);
        setNumberOfOutputConnectors(2);
        addOption(3);
        addInputConnector("Clock");
        addOutputConnector("Far");
        addOutputConnector("Close");

        initComponentPosition();

        SensorManager sensorManager =
                (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    /**
     * The listener registered in the constructor is dropped when the circuit shuts down. A
     * removed component keeps it, since undo can add the component back.
     */
    @Override
    public void stop() {
        super.stop();
        ((SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE)).unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // values[0] is the distance reported by the sensor. Any positive value counts as far, so
        // only a reading of exactly 0 counts as close.
        state = event.values[0] > 0;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void drawElement(Canvas canvas) {

    }

    @Override
    public void simulate() {
        if (getInputConnector(0).isConnected()) {
            this.getOutputConnector(0).setSignal(state ? 1 : 0);
            // While Clock is wired, Close is the inverse of Far.
            this.getOutputConnector(1).setSignal(state ? 0 : 1);
        } else {
            this.getOutputConnector(0).setSignal(3);
            this.getOutputConnector(1).setSignal(3);
        }

        this.getOutputConnector(0).updateConnectedElements();
        this.getOutputConnector(1).updateConnectedElements();
    }
}
