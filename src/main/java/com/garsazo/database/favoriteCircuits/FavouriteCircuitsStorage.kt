/*
 * Wraps the favourites DAO for the rest of the app: it adds and removes favourite marks by circuit
 * id and observes the favourite circuits as domain CircuitMinimal lists. The mapping sits upstream
 * of flowOn, so it runs on the IO dispatcher.
 */
package com.garsazo.database.favoriteCircuits

import com.garsazo.domain.entity.circuits.CircuitMinimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class FavouriteCircuitsStorage @Inject constructor(
    private val favouriteCircuitsDao: FavouriteCircuitsDao
) {

    /**
     * A circuit that is already a favourite keeps its first addedAt.
     */
    suspend fun addFavouriteCircuit(favouriteCircuit: FavouriteCircuitEntity) {
        favouriteCircuitsDao.insert(favouriteCircuit)
    }

    suspend fun removeFavouriteCircuit(circuitId: Long) {
        // Removing a circuit that is not a favourite deletes nothing and does not fail.
        favouriteCircuitsDao.removeByCircuitId(circuitId)
    }

    /**
     * The newest favourite comes first.
     */
    fun observeFavouriteCircuits(): Flow<List<CircuitMinimal>> {
        return favouriteCircuitsDao.observeFavourites()
            .map { entities -> entities.map { it.toCircuitMinimal() } }
            .flowOn(Dispatchers.IO)
    }
}
