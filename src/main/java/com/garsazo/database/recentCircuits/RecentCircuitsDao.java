package com.garsazo.database.recentCircuits;

import com.garsazo.database.entity.CircuitMinimalEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Recent circuits dao
 */
public interface RecentCircuitsDao {

    /**
     * Add recent circuit
     *
     * @param recent recent circuit
     */
    Object insert(RecentCircuitEntity recent, Continuation<? super Unit> continuation);

    /**
     * Observe by recent circuits
     */
    Flow<List<CircuitMinimalEntity>> observeRecents();

}
