/*
 * Declares circuit storage operations in domain terms: listing, saving, renaming, deleting and
 * inserting circuits, and loading circuits and dependencies. Each Object-returning method is a
 * Kotlin suspend function as seen from Java. Its result is delivered through the Continuation, and
 * the returned Object is either that result or the coroutine suspension marker, which is why every
 * such return is @Nullable. getAllMinimalCircuits is the one exception: it returns LiveData for
 * callers to observe instead of suspending.
 */
package com.garsazo.database;

import androidx.lifecycle.LiveData;

import com.garsazo.domain.circuit.CircuitIdentity;
import com.garsazo.domain.entity.Circuit;
import com.garsazo.domain.entity.CircuitMinimal;
import com.garsazo.domain.entity.Dependency;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Circuit repository operations expressed with `domain` entities.
 */
public interface CircuitRepositoryDomainInterface {
    @NotNull
    LiveData<List<CircuitMinimal>> getAllMinimalCircuits();

    @Nullable
    Object saveCircuitInTransaction(
            long circuitId,
            @Nullable String circuitDataString,
            @NotNull Continuation<? super Unit> continuation
    );

    @Nullable
    Object deleteCircuit(long circuitId, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object getDependency(@NotNull CircuitIdentity identity, @NotNull Continuation<? super Dependency> continuation);

    @Nullable
    Object insertCircuit(@NotNull Circuit circuit, @NotNull Continuation<? super Long> continuation);

    @Nullable
    Object insertCircuits(@NotNull Circuit[] circuits, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object renameCircuit(long circuitId, @Nullable String name, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object getCircuit(long circuitId, @NotNull Continuation<? super Circuit> continuation);
}
