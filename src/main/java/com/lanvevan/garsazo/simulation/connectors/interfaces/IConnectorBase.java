package com.lanvevan.garsazo.simulation.connectors.interfaces;

import com.lanvevan.garsazo.simulation.components.IComponentBase;
import com.lanvevan.garsazo.simulation.helpers.Signal;

public interface IConnectorBase {
    /**
     * Takes the base type, so inputs and outputs are compared through one signature.
     */
    boolean isConnectedTo(IConnectorBase other);
    void disconnect();
    /**
     * Position of this connector among its component's connectors.
     */
    int getIndex();
    Signal getSignal();
    IComponentBase getComponent();
    void setSignal(Signal signal);
    boolean isConnected();
}
