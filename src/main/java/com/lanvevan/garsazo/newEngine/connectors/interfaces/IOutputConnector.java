/*
 * Output-side connector: it links to a concrete InputConnectorImpl and reports the set of
 * components it targets.
 */
package com.lanvevan.garsazo.newEngine.connectors.interfaces;

import com.lanvevan.garsazo.newEngine.components.IComponentBase;
import com.lanvevan.garsazo.newEngine.connectors.inputConnector.InputConnectorImpl;

import java.util.Set;

public interface IOutputConnector extends IConnectorBase {
    Set<? extends IComponentBase> getTargetComponents();
    void connect(InputConnectorImpl connector);
}
