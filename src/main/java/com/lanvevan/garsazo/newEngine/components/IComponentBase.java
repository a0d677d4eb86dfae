/*
 * Contract for any circuit component: id, label, position, connectors, parent, JSON form, owning
 * circuit, behavior and Context. DefaultImpls.delete supplies the shared removal sequence:
 * disconnect every connector, let the behavior update, then remove the component from its circuit.
 */
package com.lanvevan.garsazo.newEngine.components;

import android.content.Context;
import android.graphics.PointF;

import com.google.gson.JsonObject;
import com.lanvevan.garsazo.newEngine.ICircuit;
import com.lanvevan.garsazo.newEngine.components.behaviors.IComponentBehavior;
import com.lanvevan.garsazo.newEngine.connectors.interfaces.IConnectorBase;
import com.lanvevan.garsazo.newEngine.helpers.SimulableElement;

import java.util.List;
import java.util.Set;

public interface IComponentBase extends SimulableElement {



    Integer getId();
    void setId(Integer id);
    String getLabel();
    PointF getPosition();
    void setParent(IComponentBase parent);
    List<IConnectorBase> getConnectors();
    Set<IComponentBase> getConnectedComponents();
    JsonObject toJson();
    ICircuit getCircuit();

    void delete();

    final class DefaultImpls {
        public static void delete(IComponentBase $this) {
            // Disconnecting while holding the connector list's lock keeps other code that
            // synchronizes on the same list out until teardown ends; the behavior update runs only
            // after disconnection, a null behavior is skipped, and removal from the circuit comes
            // last.
            synchronized ($this.getConnectors()) {
                for (IConnectorBase it : $this.getConnectors()) {
                    it.disconnect();
                }
            }

            IComponentBehavior behavior = $this.getBehavior();
            if (behavior != null) {
                behavior.update();
            }

            $this.getCircuit().removeComponent($this);
        }
    }

    IComponentBehavior getBehavior();

    Context getContext();
}
