package com.garsazo.domain.useCase.circuits

import com.garsazo.database.circuits.CircuitsStorage
import com.garsazo.domain.entity.circuits.CircuitMinimal
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * All of the user's circuits, projects and integrated circuits, sorted by name.
 */
class ObserveUserCircuitsUseCase @Inject constructor(
    private val circuitsStorage: CircuitsStorage
) {
    fun execute(): Flow<List<CircuitMinimal>> = circuitsStorage.observeCircuits()
}
