/*
 * Common base for the sensor components. It passes construction on to Component and declares
 * drawElement again as abstract, so each sensor must supply its own drawing.
 */
package com.lanvevan.garsazo.components.sensors;

import android.graphics.Canvas;

import com.lanvevan.garsazo.circuit.Circuit;
import com.lanvevan.garsazo.components.Component;

/**
 * The class represents the Android virtual sensor components.
 */
abstract class SensorComponent extends Component {

    SensorComponent(Circuit circuit, float ax, float ay){
        super(circuit, ax, ay);
    }

    @Override
    public abstract void drawElement(Canvas canvas);

}
