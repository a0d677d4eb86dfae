/*
 * Contract for storing and loading circuits in domain types, without tying callers to the storage
 * behind it.
 */
package com.garsazo.domain.storage

import com.garsazo.domain.entity.circuits.Circuit
import com.garsazo.domain.entity.circuits.CircuitIdentity
import com.garsazo.domain.entity.circuits.CircuitMinimal
import com.garsazo.domain.entity.circuits.Dependency
import kotlinx.coroutines.flow.Flow

interface CircuitRepositoryDomainInterface {

    fun observeCircuits(): Flow<List<CircuitMinimal>>

    suspend fun getCircuit(id: Long): Circuit?

    /**
     * Completes with a Long, the same id type the other methods take.
     */
    suspend fun insertCircuit(newCircuit: Circuit): Long

    suspend fun deleteCircuit(id: Long)

    suspend fun renameCircuit(id: Long, newName: String)

    /**
     * jsonData arrives as text, while the circuit table keeps a JsonObject, so it is converted on
     * the way in.
     */
    suspend fun updateCircuitData(id: Long, jsonData: String)

    suspend fun saveCircuits(circuits: Array<Circuit>)

    /**
     * Returns null when no circuit matches the given id or export id.
     */
    suspend fun loadDependency(identity: CircuitIdentity): Dependency?
}
