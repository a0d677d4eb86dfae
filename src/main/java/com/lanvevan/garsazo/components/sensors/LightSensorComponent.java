/*
 * Turns the device light sensor into seven one-hot outputs, from Dark up to Level 6. The
 * SensorManager listener registered in the constructor stores the latest reading in lux. On each
 * tick with the Clock wired, simulate picks the band that reading falls in, sets that output to 1
 * and the rest to 0. With Clock unwired, every output gets 3. Every output then pushes its value
 * onward.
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
import com.lanvevan.garsazo.connectors.OutputConnector;

/**
 * The class represents the component measuring the light intensity and uses Android API
 */
public class LightSensorComponent extends SensorComponent implements SensorEventListener{
    /**
     * Latest light reading in lux, truncated to an int. It is written by onSensorChanged and read
     * by simulate, and stays 0 until the first event arrives, which reads as Dark.
     */
    private int lux;

    public LightSensorComponent(Circuit circuit, float ax, float ay) {
        super(circuit, ax, ay);

        setComponentTag("LIGHT_SENSOR");
        setDefaultLabel("Light SensorComponent");
        setColors(R.color.cp_light_sensor_bg, R.color.cp_light_sensor_circle);
        setSize(128, 64);
        setIcon(R.drawable.light_sensor);
        setNumberOfInputConnectors(1);
        setNumberOfOutputConnectors(7);
        addInputConnector("Clock");
        addOutputConnector("Dark");
        addOutputConnector("Level 1");
        addOutputConnector("Level 2");
        addOutputConnector("Level 3");
        addOutputConnector("Level 4");
        addOutputConnector("Level 5");
        addOutputConnector("Level 6");

        initComponentPosition();

        addOption(3);

        SensorManager sensorManager =
                (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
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
        // For TYPE_LIGHT, values[0] is the ambient light in lux. The fraction is dropped, so 5.9
        // lux counts as 5.
        lux = (int) event.values[0];
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void drawElement(Canvas canvas) {

    }

    @Override
    public void simulate() {
        // The only input is Clock, so this is true exactly when Clock is wired.
        if(areAllInputsConnected()) {
            // Bands include their upper bound: 0 to 5 Dark, 6 to 50 Level 1, 51 to 100 Level 2,
            // 101 to 300 Level 3, 301 to 2500 Level 4, 2501 to 10000 Level 5, above 10000 Level 6.
            // For example, 75 lux sets output 2.
            if (lux <= 5) {
                setOnlyOne(0);
            } else if (lux <= 50) {
                setOnlyOne(1);
            } else if (lux <= 100) {
                setOnlyOne(2);
            } else if (lux <= 300) {
                setOnlyOne(3);
            } else if (lux <= 2500) {
                setOnlyOne(4);
            } else if (lux <= 10000) {
                setOnlyOne(5);
            } else if (lux > 10000) {
                setOnlyOne(6);
            }else {
                this.getOutputConnector(0).setSignal(3);
                this.getOutputConnector(1).setSignal(3);
                this.getOutputConnector(2).setSignal(3);
                this.getOutputConnector(3).setSignal(3);
                this.getOutputConnector(4).setSignal(3);
                this.getOutputConnector(5).setSignal(3);
                this.getOutputConnector(6).setSignal(3);
            }
        }else {
            this.getOutputConnector(0).setSignal(3);
            this.getOutputConnector(1).setSignal(3);
            this.getOutputConnector(2).setSignal(3);
            this.getOutputConnector(3).setSignal(3);
            this.getOutputConnector(4).setSignal(3);
            this.getOutputConnector(5).setSignal(3);
            this.getOutputConnector(6).setSignal(3);
        }

        // Pushed after either branch, so connected components receive both real readings and the 3
        // set when Clock is unwired.
        this.getOutputConnector(0).updateConnectedElements();
        this.getOutputConnector(1).updateConnectedElements();
        this.getOutputConnector(2).updateConnectedElements();
        this.getOutputConnector(3).updateConnectedElements();
        this.getOutputConnector(4).updateConnectedElements();
        this.getOutputConnector(5).updateConnectedElements();
        this.getOutputConnector(6).updateConnectedElements();
    }

    /**
     * Clears all outputs before raising the chosen one, so exactly one output is 1 afterwards.
     * connectorNumber must be 0 to 6.
     */
    public void setOnlyOne(int connectorNumber){
        for(OutputConnector outputConnector : getOutputConnectors()){
            outputConnector.setSignal(0);
        }

        getOutputConnector(connectorNumber).setSignal(1);
    }

}
