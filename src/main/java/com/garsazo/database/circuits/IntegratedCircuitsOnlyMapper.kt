package com.garsazo.database.circuits

import androidx.arch.core.util.Function
import com.garsazo.database.entity.CircuitMinimalEntity
import com.garsazo.domain.entity.CircuitMinimal

/**
 * It takes a list of CircuitMinimalEntity objects and returns a list of CircuitMinimal objects
 */
internal object IntegratedCircuitsOnlyMapper : Function<List<CircuitMinimalEntity>, List<CircuitMinimal>> {
    private fun mapToMinimalCircuits(list: List<CircuitMinimalEntity>): List<CircuitMinimal> =
        list.map { it.toCircuitMinimal() }

    /**
     * The mapping is identical to MinimalCircuitsMapper. Only the GetIntegratedCircuits query
     * restricts the rows, not this mapper.
     */
    override fun apply(input: List<CircuitMinimalEntity>): List<CircuitMinimal> =
        mapToMinimalCircuits(input)
}
