package com.lanvevan.garsazo.simulation.connectors.interfaces;

import com.lanvevan.garsazo.simulation.components.IComponentBase;
import com.lanvevan.garsazo.simulation.connectors.inputConnector.InputConnectorImpl;

import java.util.Set;

public interface IOutputConnector extends IConnectorBase {
    /**
     * A set, so each connected component appears at most once.
     */
    Set<? extends IComponentBase> getConnectedComponents();
    /**
     * Accepts only the concrete InputConnectorImpl, not an interface type.
     */
    void connectTo(InputConnectorImpl other);
}
