/*
 * Abstract base for the gate components; it adds nothing to Component except keeping drawElement
 * abstract for each gate.
 */
package com.lanvevan.garsazo.components.logic;

import android.graphics.Canvas;

import com.lanvevan.garsazo.circuit.Circuit;
import com.lanvevan.garsazo.components.Component;

/**
 * Logic abstract class (parent for all logic gates)
 */
public abstract class Logic extends Component {

    public Logic(Circuit circuit, float x, float y) {
        super(circuit, x, y);
    }

    @Override
    public abstract void drawElement(Canvas canvas);

}
