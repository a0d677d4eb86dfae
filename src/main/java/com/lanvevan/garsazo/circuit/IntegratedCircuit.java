/*
 * Circuit nested inside a parent component, whose context it shares. addComponent also files
 * input-connector and output-connector components into their own lists. shutdown stops every
 * component, then calls remove on the first component repeatedly, so the loop ends only once each
 * remove has taken a component out of this list.
 */
package com.lanvevan.garsazo.circuit;

import com.lanvevan.garsazo.components.Component;
import com.lanvevan.garsazo.components.integrated_circuit.integrated_circuit_inside_component.IntegratedInputConnectorComponent;
import com.lanvevan.garsazo.components.integrated_circuit.integrated_circuit_inside_component.IntegratedOutputConnectorComponent;

import java.util.ArrayList;

public class IntegratedCircuit extends Circuit {
    private Component parentComponent;
    private ArrayList<IntegratedInputConnectorComponent> inputs;
    private ArrayList<IntegratedOutputConnectorComponent> outputs;

    public IntegratedCircuit(Component base) {
        super(base.getContext());
        this.parentComponent = base;
        inputs = new ArrayList<>();
        outputs = new ArrayList<>();
    }

    @Override
    public void shutdown() {
        for (Component component : components) {
            component.stop();
        }
        int size = components.size();
        // The size is read again after each removal, and the loop stops once the list is empty.
        while (size != 0) {
            components.get(0).remove();
            size = components.size();
        }
    }

    @Override
    public void addComponent(Component component) {
        if (component != null) {
            components.add(component);

            if (component instanceof IntegratedInputConnectorComponent)
                inputs.add(((IntegratedInputConnectorComponent) component));

            if (component instanceof IntegratedOutputConnectorComponent)
                outputs.add(((IntegratedOutputConnectorComponent) component));
        }
    }
}
