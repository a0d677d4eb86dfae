package com.garsazo.database.circuits

import androidx.arch.core.util.Function
import com.garsazo.database.entity.CircuitMinimalEntity
import com.garsazo.domain.entity.CircuitMinimal

/**
 * It takes a List of CircuitMinimalEntity objects and returns a List of CircuitMinimal objects
 */
internal object MinimalCircuitsMapper : Function<List<CircuitMinimalEntity>, List<CircuitMinimal>> {
    private fun mapToMinimalCircuits(list: List<CircuitMinimalEntity>): List<CircuitMinimal> =
        list.map { it.toCircuitMinimal() }

    /**
     * Transformations.map calls this on every emission from the DAO's LiveData. Each table change
     * yields a freshly mapped list, and an empty list maps to empty.
     */
    override fun apply(input: List<CircuitMinimalEntity>): List<CircuitMinimal> =
        mapToMinimalCircuits(input)
}
