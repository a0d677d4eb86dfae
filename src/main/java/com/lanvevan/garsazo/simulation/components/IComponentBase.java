package com.lanvevan.garsazo.simulation.components;

import android.content.Context;
import android.graphics.PointF;

import com.google.gson.JsonObject;
import com.lanvevan.garsazo.simulation.ISimulation;
import com.lanvevan.garsazo.simulation.components.behaviors.IComponentBehavior;
import com.lanvevan.garsazo.simulation.connectors.inputConnector.InputConnectorImpl;
import com.lanvevan.garsazo.simulation.connectors.interfaces.IConnectorBase;
import com.lanvevan.garsazo.simulation.connectors.outputConnector.OutputConnectorImpl;
import com.lanvevan.garsazo.simulation.helpers.SimulableElement;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public interface IComponentBase extends SimulableElement {
    void addLinkedComponent(IComponentBase component);

    void addConnector(IConnectorBase connector);

    void setIndex(Integer connectorIndex);

    void removeConnector(IConnectorBase connectorBase);

    List<IConnectorBase> getConnectors();

    Integer getIndex();

    String getName();

    List<OutputConnectorImpl> getOutputs();

    List<InputConnectorImpl> getInputs();

    PointF getPosition();

    Context getContext();

    IComponentBehavior getBehavior();

    Set<IComponentBase> getConnectedComponents();

    void reset();

    ISimulation getSimulation();

    JsonObject toJson();

    final class DefaultImpls {
        // Disconnects all connectors, notifies the behavior and removes the component from its simulation.
        public static void reset(IComponentBase base) {
            // Locks the connector list while connectors are disconnected. getConnectors() must
            // return the same list object each time, or the lock and the iterated list differ.
            synchronized (base.getConnectors()) {
                Iterator<IConnectorBase> iterator = base.getConnectors().iterator();
                while (iterator.hasNext()) {
                    iterator.next().disconnect();
                }
            }
            IComponentBehavior behavior = base.getBehavior();
            // The behavior may be null; then only the connectors and the simulation are handled.
            if (behavior != null) {
                behavior.onRemoved();
            }
            // Removal from the simulation comes last, after every connector is disconnected and
            // the behavior is notified.
            base.getSimulation().removeComponent(base);
        }
    }
}
