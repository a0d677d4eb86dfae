package com.garsazo.database.recentCircuits

import com.garsazo.domain.entity.circuits.CircuitMinimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RecentCircuitsStorage @Inject constructor(
    private val recentCircuitsDao: RecentCircuitsDao
) {

    /**
     * Saving a circuit that is already recent moves it to the front.
     */
    suspend fun saveRecentCircuit(recentCircuit: RecentCircuitEntity) {
        recentCircuitsDao.insert(recentCircuit)
    }

    /**
     * The ten most recently opened circuits, the latest first.
     */
    fun observeRecentCircuits(): Flow<List<CircuitMinimal>> {
        return recentCircuitsDao.observeRecents()
            .map { entities -> entities.map { it.toCircuitMinimal() } }
            .flowOn(Dispatchers.IO)
    }
}
