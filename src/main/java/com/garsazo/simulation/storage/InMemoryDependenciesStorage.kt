/*
 * Keeps dependencies in a state flow map keyed by their circuit's uniqueName. Saving copies the
 * map and replaces it, and lookups either match a circuit id or read the key directly.
 */
package com.garsazo.simulation.storage

import com.garsazo.simulation.entity.CircuitIdentity
import com.garsazo.simulation.entity.Dependency
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class InMemoryDependenciesStorage @Inject constructor() : DependenciesStorage {

    /**
     * Keys follow insertion order, and a saved dependency with an existing key keeps that
     * position.
     */
    private val dependencies = MutableStateFlow<Map<String, Dependency>>(LinkedHashMap())

    override fun observeDependencies(): Flow<Map<String, Dependency>> = dependencies

    override suspend fun getAllDependencies(): Set<Dependency> {
        // Turning the values into a set merges dependencies that are equal.
        return dependencies.value.values.toSet()
    }

    override suspend fun saveDependency(dependency: Dependency) {
        val deps = dependencies.value.toMutableMap()
        // A dependency whose circuit has the same uniqueName replaces the stored one.
        deps[dependency.circuit.uniqueName] = dependency
        dependencies.value = deps
    }

    override suspend fun findDependency(circuitIdentity: CircuitIdentity): Dependency? {
        val dependencies = this.dependencies.value
        // CircuitId scans values for the first matching circuit id, while ExportId is used
        // directly as the uniqueName key.
        return when (circuitIdentity) {
            is CircuitIdentity.CircuitId -> dependencies.values
                .firstOrNull { it.circuit.id == circuitIdentity.id }
            is CircuitIdentity.ExportId -> dependencies[circuitIdentity.id]
        }
    }

}
