/*
 * Reads and writes the circuit table. Inserts replace on conflict, so a circuit with an existing
 * id or export id replaces that row. The list queries join favouriteCircuit so that each row
 * carries its favourite time, and they return Flows that emit again when the tables change. The
 * dependency lookups read only the columns a dependency needs.
 */
package com.garsazo.database.circuits

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.garsazo.database.entity.CircuitMinimalEntity
import com.garsazo.database.entity.DependencyEntity
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow
import java.util.Date

@Dao
interface CircuitsDao {

    /**
     * Returns the row id of the inserted circuit.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCircuit(entity: CircuitEntity): Long

    /**
     * Inserts all the given rows in one call but returns no ids; use insertCircuit when the new id
     * is needed.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCircuits(vararg entity: CircuitEntity)

    /**
     * Changes only the data, the edit time and the image path; the name, export id and creation
     * time stay. An unknown id updates nothing.
     */
    @Query("UPDATE circuit SET circuitData=:data, editedAt=:editedAt, imageUrl=:imageUrl WHERE id=:id")
    suspend fun updateCircuitData(id: Long, data: JsonObject, editedAt: Date, imageUrl: String?)

    @Query("UPDATE circuit SET name=:name WHERE id=:circuitId")
    suspend fun updateName(circuitId: Long, name: String)

    /**
     * Wraps updateName in a transaction so it commits as one unit.
     */
    @Transaction
    suspend fun renameCircuit(circuitId: Long, name: String) {
        updateName(circuitId, name)
    }

    /**
     * Deleting a circuit also deletes its favourite and recent rows through their cascading
     * foreign keys.
     */
    @Query("DELETE from circuit WHERE  id = ?")
    suspend fun deleteCircuit(id: Long)

    /**
     * The LEFT JOIN keeps circuits that are not favourites, giving them a null favouriteFrom.
     * Names sort by SQLite's default binary collation, so "Zeta" comes before "alpha".
     */
    @Query("SELECT circuit.id, circuit.name, circuit.isIC, circuit.imageUrl, circuit.createdAt, circuit.editedAt, favouriteCircuit.addedAt as favouriteFrom FROM circuit LEFT JOIN favouriteCircuit ON circuit.id=favouriteCircuit.circuitId ORDER BY circuit.name ASC")
    fun getAllCircuitMinimals(): Flow<List<CircuitMinimalEntity>>

    /**
     * Room stores a Boolean as 0 or 1, hence isIC=1 to keep only integrated circuits.
     */
    @Query("SELECT circuit.id, circuit.name, circuit.isIC, circuit.imageUrl, circuit.createdAt, circuit.editedAt, favouriteCircuit.addedAt as favouriteFrom FROM circuit LEFT JOIN favouriteCircuit ON circuit.id=favouriteCircuit.circuitId WHERE isIC=1 ORDER BY circuit.name ASC")
    fun getIcCircuitMinimals(): Flow<List<CircuitMinimalEntity>>

    /**
     * Returns null when no row has the id; the lookup below does the same by export id.
     */
    @Query("SELECT id, exportId, circuitData, name, imageUrl FROM circuit WHERE id = ?")
    suspend fun getDependencyById(id: Long): DependencyEntity?

    @Query("SELECT id, exportId, circuitData, name, imageUrl FROM circuit WHERE exportId = ?")
    suspend fun getDependencyByExportId(exportId: String): DependencyEntity?

    @Query("SELECT circuit.id, circuit.exportId, circuit.circuitData, circuit.name, circuit.isIC, circuit.imageUrl, circuit.createdAt, circuit.editedAt FROM circuit WHERE id = ?")
    suspend fun getCircuitById(circuitId: Long): CircuitEntity?
}
