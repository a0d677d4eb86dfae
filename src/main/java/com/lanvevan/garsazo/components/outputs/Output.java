/*
 * Abstract base for circuit outputs that adds one integer state, starting at 3, which subclasses
 * compare against input signals in simulate and read when drawing.
 */
package com.lanvevan.garsazo.components.outputs;

import android.graphics.Canvas;

import com.lanvevan.garsazo.circuit.Circuit;
import com.lanvevan.garsazo.components.Component;

public abstract class Output extends Component {

    private int state;

    public Output(Circuit circuit, float positionCenterX, float positionCenterY) {
        super(circuit, positionCenterX, positionCenterY);
        state = 3;
    }

    int getState() {
        return state;
    }

    void setState(int state) {
        this.state = state;
    }

    @Override
    public abstract void drawElement(Canvas canvas);
}
