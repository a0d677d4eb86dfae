package com.garsazo.database.favoriteCircuits;

import com.garsazo.database.entity.CircuitMinimalEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Favourite circuits dao
 */
public interface FavouriteCircuitsDao {

    /**
     * Insert favourite circuit
     *
     * @param circuit favourite circuit
     */
    Object insert(FavouriteCircuitEntity circuit, Continuation<? super Unit> continuation);

    /**
     * Remove from favourite by circuit id
     *
     * @param circuitId target circuit id
     */
    Object removeByCircuitId(long circuitId, Continuation<? super Unit> continuation);

    /**
     * Observe by favourite circuits
     */
    Flow<List<CircuitMinimalEntity>> observeFavourites();

}
