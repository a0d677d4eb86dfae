/*
 * Adapts a DAO to the domain repository interface: domain circuits are turned into entities on the
 * way in, and stored rows are turned back into domain circuits, dependencies or minimal previews
 * on the way out. Observed lists come from DAO flows that are mapped and then moved onto the IO
 * dispatcher. Deletion reads the row first so its preview image can be removed before the row
 * itself.
 */
package com.garsazo.database.circuits

import com.garsazo.domain.circuitPreviewImage.PreviewImageIO
import com.garsazo.domain.entity.circuits.Circuit
import com.garsazo.domain.entity.circuits.CircuitIdentity
import com.garsazo.domain.entity.circuits.CircuitMinimal
import com.garsazo.domain.entity.circuits.Dependency
import com.garsazo.domain.storage.CircuitRepositoryDomainInterface
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CircuitsStorage @Inject constructor(
    private val circuitsDao: CircuitsDao
) : CircuitRepositoryDomainInterface {

    /**
     * The row is looked up before the delete because its imageUrl is gone afterwards; for an
     * unknown id the lookup gives null, and that null is still handed to PreviewImageIO.delete.
     */
    override suspend fun deleteCircuit(circuitId: Long) {
        val circuit = circuitsDao.getCircuitById(circuitId)
        PreviewImageIO.delete(circuit?.imageUrl)
        circuitsDao.deleteCircuit(circuitId)
    }

    override suspend fun insertCircuit(circuit: Circuit): Long {
        return circuitsDao.insertCircuit(CircuitEntity.fromCircuit(circuit))
    }

    override suspend fun loadDependency(circuitIdentity: CircuitIdentity): Dependency? {
        // The kind of identity picks the DAO query; a missing row gives null rather than an error.
        return when(circuitIdentity) {
            is CircuitIdentity.CircuitId -> circuitsDao.getDependencyById(circuitIdentity.id)?.toDependency()
            is CircuitIdentity.ExportId -> circuitsDao.getDependencyByExportId(circuitIdentity.exportId)?.toDependency()
        }
    }
    
    override suspend fun saveCircuits(circuits: Array<Circuit>) {
        // The spread operator passes the mapped array as varargs, so all circuits go to the DAO in
        // one call.
        circuitsDao.insertCircuits(*circuits.map {
            CircuitEntity.fromCircuit(it)
        }.toTypedArray())
    }

    override fun observeCircuits(): Flow<List<CircuitMinimal>> {
        return circuitsDao.getAllCircuitMinimals()
            .map { entities -> entities.map { it.toCircuitMinimal() } }
            .flowOn(Dispatchers.IO)
    }

    /**
     * Keeps the preview image and sets the modification time to now. An unknown id changes
     * nothing.
     */
    override suspend fun updateCircuitData(id: Long, json: String) {
        val circuit = circuitsDao.getCircuitById(id) ?: return
        // parseString throws on malformed JSON and asJsonObject throws when the top level is not
        // an object, so nothing is written then.
        circuitsDao.updateCircuitData(id, JsonParser.parseString(json).asJsonObject, Date(), circuit.imageUrl)
    }

    override suspend fun getCircuit(id: Long): Circuit? {
        return circuitsDao.getCircuitById(id)?.toCircuit()
    }

    override suspend fun renameCircuit(id: Long, newName: String) {
        circuitsDao.renameCircuit(id, newName)
    }




    /**
     * The preview name comes from the caller and replaces the stored one, null included, with no
     * lookup of the id first.
     */
    suspend fun saveCircuitJson(
        id: Long,
        circuitJson: com.google.gson.JsonObject,
        previewFileName: String?,
    ) { circuitsDao.updateCircuitData(
        id = id,
        data = circuitJson,
        editedAt = Date(),
        imageUrl = previewFileName,
    ) }

    /**
     * Получить только интегрированные модули
     */
    fun getIntegratedCircuitsOnly(): Flow<List<CircuitMinimal>> {
        // Same mapping and dispatcher as observeCircuits, over the DAO's integrated-circuit query.
        return circuitsDao.getIcCircuitMinimals()
            .map { entities -> entities.map { it.toCircuitMinimal() } }
            .flowOn(Dispatchers.IO)
    }

}
