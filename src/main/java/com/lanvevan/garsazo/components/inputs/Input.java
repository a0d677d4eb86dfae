package com.lanvevan.garsazo.components.inputs;

import android.graphics.Canvas;

import com.lanvevan.garsazo.circuit.Circuit;
import com.lanvevan.garsazo.components.Component;

/**
 * Abstract class for components that change state and have 1 output connector.
 * Generating signals, getting signals from user input .
 */
public abstract class Input extends Component {

    /**
     * Current state.
     */
    private int state = 0;

    /**
     * @param circuit          {@link Circuit} in which component will be added.
     * @param topTouchEventX   X coordinate of component
     * @param topTouchEventY   Y coordinate of component
     */
    Input(Circuit circuit, float topTouchEventX, float topTouchEventY) {
        // The constructor is package-private, so only input classes in this package can extend
        // this class.
        super(circuit, topTouchEventX, topTouchEventY);
    }

    /**
     * Gets current state.
     *
     * @return returns current state.
     */
    int getState() {
        return state;
    }

    /**
     * Sets current state of component.
     *
     * @param state - state of component.
     */
    void setState(int state) {
        // No range is enforced. The shown subclasses use only 0 for low and 1 for high, and
        // drawing treats any value other than 1 as inactive.
        this.state = state;
    }

    @Override
    public abstract void drawElement(final Canvas canvas);
}
