/*
 * Implements the domain's circuit repository on top of CircuitDao. It converts between database
 * entities and domain types in both directions: mappers for LiveData lists, from/to helpers for
 * single rows. Write paths pass straight through, except updateCircuit, which stamps the current
 * time, and deleteCircuit, which reads the row first so its preview can be removed.
 */
package com.garsazo.database.circuits

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.google.gson.JsonObject
import com.garsazo.database.CircuitRepositoryDomainInterface
import com.garsazo.domain.circuit.CircuitIdentity
import com.garsazo.domain.circuitPreviewImage.PreviewImageIO
import com.garsazo.domain.entity.Circuit
import com.garsazo.domain.entity.CircuitMinimal
import com.garsazo.domain.entity.Dependency
import java.util.Date
import javax.inject.Inject

class CircuitRepository @Inject constructor(
    private val userCircuitDao: CircuitDao,
) : CircuitRepositoryDomainInterface {

    /**
     * Each list the DAO emits is converted through MinimalCircuitsMapper, so observers only see
     * domain objects.
     */
    override fun getAllMinimalCircuits(): LiveData<List<CircuitMinimal>> {
        return Transformations.map(userCircuitDao.getMinimalCircuits(), MinimalCircuitsMapper)
    }

    suspend fun updateCircuit(id: Long, json: JsonObject, name: String) {
        // The updated time is taken here as the current moment, so callers never supply it.
        userCircuitDao.updateCircuit(id, json, Date(), name)
    }

    override suspend fun renameCircuit(id: Long, name: String) {
        userCircuitDao.renameCircuit(id, name)
    }

    override suspend fun deleteCircuit(circuitId: Long) {
        // The row must be read before it is deleted, because afterwards its preview reference is
        // gone. A missing row passes null to PreviewImageIO.delete.
        val circuit = userCircuitDao.getCircuitById(circuitId)
        PreviewImageIO.delete(circuit?.preview)

        userCircuitDao.deleteCircuit(circuitId)
    }

    override suspend fun getDependency(identity: CircuitIdentity): Dependency? {
        // Picks the lookup by the kind of identity, and yields null when no row matches.
        return when (identity) {
            is CircuitIdentity.CircuitId -> userCircuitDao.getDependencyById(identity.id)
            is CircuitIdentity.ExportId -> userCircuitDao.getDependencyByExportId(identity.exportId)
        }?.toDependency()
    }

    override suspend fun insertCircuit(circuit: Circuit): Long {
        return userCircuitDao.insertCircuit(CircuitEntity.from(circuit))
    }

    override suspend fun insertCircuits(circuits: Array<Circuit>) {
        // Every circuit is converted first and then inserted through one vararg DAO call.
        val circuitEntities = circuits.map(CircuitEntity::from).toTypedArray()

        userCircuitDao.insertCircuits(*circuitEntities)
    }

    override suspend fun saveCircuitInTransaction(id: Long, name: String) {
        // Copies the circuit with this id under the given name; an unknown id inserts nothing.
        userCircuitDao.duplicateCircuit(id, name)
    }

    fun getIntegratedCircuitsOnly(): LiveData<List<CircuitMinimal>> {
        return Transformations.map(userCircuitDao.getIntegratedCircuits(), IntegratedCircuitsOnlyMapper)
    }

    override suspend fun getCircuit(id: Long): Circuit? {
        return userCircuitDao.getCircuitById(id)?.toCircuit()
    }
}
