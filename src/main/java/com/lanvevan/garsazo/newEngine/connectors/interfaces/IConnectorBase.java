/*
 * Contract for a component's connection point: connection state, disconnection, the carried
 * Signal, its owning component and index, and a check of whether it may link to another connector.
 */
package com.lanvevan.garsazo.newEngine.connectors.interfaces;

import com.lanvevan.garsazo.newEngine.components.IComponentBase;
import com.lanvevan.garsazo.newEngine.helpers.Signal;

public interface IConnectorBase {
    boolean isConnected();

    void disconnect();

    Signal getSignal();

    void setSignal(Signal signal);

    IComponentBase getComponent();

    int getIndex();

    boolean canConnectTo(IConnectorBase connector);
}
