/*
 * Room data access for circuit rows. The LiveData queries feed circuit lists, the suspend methods
 * read, update, delete and insert single rows, and duplicateCircuit chains a read and an insert
 * inside one transaction. The SQL for each query comes from the constant named in its annotation.
 */
package com.garsazo.database.circuits

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.google.gson.JsonObject
import com.garsazo.database.entity.CircuitMinimalEntity
import com.garsazo.database.entity.DependencyEntity
import com.garsazo.domain.circuit.ExportIdGenerator
import com.garsazo.domain.circuitPreviewImage.PreviewImageIO
import java.util.Date

@Dao
interface CircuitDao {

    /**
     * Gets an LiveData for the circuits
     *
     * @return LiveData<List<CircuitMinimalEntity>> - Wrap the CircuitMinimalEntity list with LiveData
     */
    @Query(GetMinimalCircuitsQuery)
    fun getMinimalCircuits(): LiveData<List<CircuitMinimalEntity>>

    @Query(GetIntegratedCircuits)
    fun getIntegratedCircuits(): LiveData<List<CircuitMinimalEntity>>

    /**
     * Returns null when no row has this id, which duplicateCircuit and the repository both handle.
     */
    @Query(GetCircuitByIdQuery)
    suspend fun getCircuitById(circuitId: Long): CircuitEntity?

    @Query(GetDependencyByIdQuery)
    suspend fun getDependencyById(circuitId: Long): DependencyEntity?

    @Query(GetDependencyByExportIdQuery)
    suspend fun getDependencyByExportId(exportId: String): DependencyEntity?

    @Query(UpdateCircuitQuery)
    suspend fun updateCircuit(id: Long, json: JsonObject, updated: Date, name: String)

    @Query(UpdateCircuitNameQuery)
    suspend fun renameCircuit(id: Long, name: String)

    @Query(DeleteCircuitByIdQuery)
    suspend fun deleteCircuit(circuitId: Long)

    /**
     * Room returns the row id of the inserted entity.
     */
    @Insert
    suspend fun insertCircuit(circuitEntity: CircuitEntity): Long

    /**
     * All given entities are inserted in a single call.
     */
    @Insert
    suspend fun insertCircuits(vararg circuits: CircuitEntity)

    /**
     * It duplicates a circuit in a transaction
     *
     * @param id The id of the circuit to duplicate
     * @param name The name of the circuit to be saved.
     */
    @Transaction
    suspend fun duplicateCircuit(id: Long, name: String) {
        // Both the export id and the preview are produced before the null check, so they run even
        // when no circuit matches id.
        val circuit = getCircuitById(id)
        val exportId = ExportIdGenerator.generate(name)
        // The preview input is null when the circuit is missing or has no preview.
        val previewImage: String? = PreviewImageIO.generate(
            previewFromDatabase = circuit?.preview,
            exportId = exportId
        )

        // An unknown id leaves the table unchanged and throws nothing.
        if (circuit != null) {
            // The copy takes the source's json, graph, date and updated values. Only the name,
            // export id and preview are new, and the id is left to the entity's default.
            insertCircuit(
                CircuitEntity(
                    name = name,
                    exportId = exportId,
                    json = circuit.json,
                    preview = previewImage,
                    date = circuit.date,
                    graph = circuit.graph,
                    updated = circuit.updated,
                )
            )
        }
    }
}
