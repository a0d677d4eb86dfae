package com.lanvevan.garsazo.ioManagers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garsazo.domain.entity.circuits.Circuit
import com.garsazo.domain.entity.circuits.CircuitIdentity
import com.garsazo.domain.entity.circuits.Dependency
import com.garsazo.domain.storage.CircuitRepositoryDomainInterface
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

/**
 * The integrated circuits one editor uses, by export id: those read from the database and those
 * embedded in a loaded circuit's DEPENDENCIES. The marshaller embeds them again on save.
 */
class DependencyLoader @Inject constructor(
    private val repository: CircuitRepositoryDomainInterface,
) {

    private val dependencies = ConcurrentHashMap<String, Dependency>()
    private val embeddedDependencies = MutableLiveData<List<Dependency>>(emptyList())

    /**
     * The database copy comes first; an export id it does not hold falls back to the copy a loaded
     * circuit embedded. Null when neither has it.
     */
    suspend fun loadDependency(identity: CircuitIdentity): Dependency? {
        val dependency = repository.loadDependency(identity)
            ?: (identity as? CircuitIdentity.ExportId)?.let { dependencies[it.exportId] }
            ?: return null
        load(dependency)
        return dependency
    }

    /**
     * Registers a dependency under its export id, replacing an earlier one.
     */
    fun load(dependency: Dependency) {
        dependencies[dependency.exportId] = dependency
        embeddedDependencies.postValue(dependencies.values.filter { it.id == null })
    }

    fun getDependencies(): Map<String, Dependency> = dependencies

    /**
     * The dependencies embedded in loaded circuits that are not in the database.
     */
    fun observeDependencies(): LiveData<List<Dependency>> = embeddedDependencies

    /**
     * Stores an embedded dependency as an integrated circuit of its own; from then on it is read
     * from the database.
     */
    suspend fun saveDependency(exportId: String) {
        val dependency = dependencies[exportId] ?: return
        val now = Date()
        repository.insertCircuit(
            Circuit(
                externalId = dependency.exportId,
                isIntegratedCircuit = true,
                name = dependency.name,
                photo = null,
                circuitData = dependency.data,
                createDate = now,
                updateDate = now,
            )
        )
        repository.loadDependency(CircuitIdentity.ExportId(exportId))?.let { load(it) }
    }
}
