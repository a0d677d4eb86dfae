package com.garsazo.domain.storage;

import com.garsazo.domain.entity.circuits.Circuit;
import com.garsazo.domain.entity.circuits.CircuitIdentity;
import com.garsazo.domain.entity.circuits.CircuitMinimal;
import com.garsazo.domain.entity.circuits.Dependency;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Every Object-returning method is a Kotlin suspend function: it returns the result or the
 * coroutine suspension marker.
 */
public interface CircuitRepositoryDomainInterface {

    Flow<List<CircuitMinimal>> observeCircuits();

    Object getCircuit(long id, Continuation<? super Circuit> $completion);

    /**
     * Completes with a Long, the same id type the other methods take.
     */
    Object insertCircuit(Circuit newCircuit, Continuation<? super Long> $completion);

    Object deleteCircuit(long id, Continuation<? super Unit> $completion);

    Object renameCircuit(long id, String newName, Continuation<? super Unit> $completion);

    Object updateCircuitData(long id, String jsonData, Continuation<? super Unit> $completion);

    Object saveCircuits(Circuit[] circuits, Continuation<? super Unit> $completion);

    Object loadDependency(CircuitIdentity identity, Continuation<? super Dependency> $completion);
}
