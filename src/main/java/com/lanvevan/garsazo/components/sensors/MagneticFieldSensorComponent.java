/*
 * Reports the strength of the magnetic field as an 11-bit binary number across outputs weighted 1
 * to 1024. The listener registered in the constructor keeps the magnitude of the latest three-axis
 * reading in microTesla. On each tick with Clock wired, simulate writes bit n of that value to
 * output n. With Clock unwired, all eleven outputs get 3. Every output is then pushed to its
 * connected components.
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
 * The class represents the component measuring the magnetic field intensity and uses Android API
 */
public class MagneticFieldSensorComponent extends SensorComponent implements SensorEventListener {

    private static final String TAG = "MAGNETIC_FIELD_SENSOR";
    /**
     * Field magnitude in microtesla, truncated to a whole number. It is 0 until the first sensor
     * event.
     */
    private short microTesla;

    public MagneticFieldSensorComponent(Circuit circuit, float ax, float ay) {
        super(circuit, ax, ay);

        setComponentTag(TAG);
        setDefaultLabel("Magnetic Field Sensor");
        setColors(R.color.cp_magnetic_field_sensor_bg, R.color.cp_magnetic_field_sensor_circle);
        setSize(128, 0);
        setIcon(R.drawable.magnetic_field_sensor);
        setNumberOfInputConnectors(1);
        // Eleven outputs, labelled with their weights, match the eleven bits that simulate writes:
        // output n carries bit n.
        setNumberOfOutputConnectors(11);
        addInputConnector("Clock");
        addOutputConnector("1");
        addOutputConnector("2");
        addOutputConnector("4");
        addOutputConnector("8");
        addOutputConnector("16");
        addOutputConnector("32");
        addOutputConnector("64");
        addOutputConnector("128");
        addOutputConnector("256");
        addOutputConnector("512");
        addOutputConnector("1024");

        initComponentPosition();

        addOption(3);

        SensorManager sensorManager =
                (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    /**
     * Shifts the wanted bit to position 0 and masks it, returning 0 or 1. For 50 (binary 110010),
     * positions 1, 4 and 5 give 1.
     */
    public int isBitTrue(int value, int position) {
        int bit = (value >> position) & 1;
        return bit == 1 ? 1 : 0;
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
        // The three values are the field along x, y and z. Their Euclidean length gives a strength
        // that does not depend on direction; for example, 30, 40 and 0 give 50.
        microTesla = (short) Math.sqrt(event.values[0] * event.values[0] + event.values[1] * event.values[1] + event.values[2] * event.values[2]);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void drawElement(Canvas canvas) {

    }

    @Override
    public void simulate() {
        // Only bits 0 to 10 are sent, so readings of 2048 or more lose their high bits: 2100 shows
        // as 52.
        if (this.getInputConnector(0).isConnected()) {
            this.getOutputConnector(0).setSignal(isBitTrue(microTesla, 0));
            this.getOutputConnector(1).setSignal(isBitTrue(microTesla, 1));
            this.getOutputConnector(2).setSignal(isBitTrue(microTesla, 2));
            this.getOutputConnector(3).setSignal(isBitTrue(microTesla, 3));
            this.getOutputConnector(4).setSignal(isBitTrue(microTesla, 4));
            this.getOutputConnector(5).setSignal(isBitTrue(microTesla, 5));
            this.getOutputConnector(6).setSignal(isBitTrue(microTesla, 6));
            this.getOutputConnector(7).setSignal(isBitTrue(microTesla, 7));
            this.getOutputConnector(8).setSignal(isBitTrue(microTesla, 8));
            this.getOutputConnector(9).setSignal(isBitTrue(microTesla, 9));
            this.getOutputConnector(10).setSignal(isBitTrue(microTesla, 10));
        } else {
            this.getOutputConnector(0).setSignal(3);
            this.getOutputConnector(1).setSignal(3);
            this.getOutputConnector(2).setSignal(3);
            this.getOutputConnector(3).setSignal(3);
            this.getOutputConnector(4).setSignal(3);
            this.getOutputConnector(5).setSignal(3);
            this.getOutputConnector(6).setSignal(3);
            this.getOutputConnector(7).setSignal(3);
            this.getOutputConnector(8).setSignal(3);
            this.getOutputConnector(9).setSignal(3);
            this.getOutputConnector(10).setSignal(3);
        }

        // Pushed after either branch, so connected components receive this tick's values whether
        // Clock is wired or not.
        this.getOutputConnector(0).updateConnectedElements();
        this.getOutputConnector(1).updateConnectedElements();
        this.getOutputConnector(2).updateConnectedElements();
        this.getOutputConnector(3).updateConnectedElements();
        this.getOutputConnector(4).updateConnectedElements();
        this.getOutputConnector(5).updateConnectedElements();
        this.getOutputConnector(6).updateConnectedElements();
        this.getOutputConnector(7).updateConnectedElements();
        this.getOutputConnector(8).updateConnectedElements();
        this.getOutputConnector(9).updateConnectedElements();
        this.getOutputConnector(10).updateConnectedElements();
    }
}
