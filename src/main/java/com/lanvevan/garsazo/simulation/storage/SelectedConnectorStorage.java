/*
 * Keeps the currently selected connector: readers collect it as a flow, and writers replace it
 * through a suspending setter.
 */
package com.lanvevan.garsazo.simulation.storage;

import com.garsazo.simulation.connectors.Connector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface SelectedConnectorStorage {
    Flow<Connector> observeSelectedConnector();

    /**
     * Suspending setter in Java form: the caller supplies a Continuation, and the returned Object
     * is either the result or a suspension marker.
     */
    Object setSelectedConnector(Connector newConnector, Continuation<? super Unit> continuation);
}
