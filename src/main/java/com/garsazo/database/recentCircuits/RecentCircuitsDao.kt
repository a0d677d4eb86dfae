package com.garsazo.database.recentCircuits

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.garsazo.database.entity.CircuitMinimalEntity
import kotlinx.coroutines.flow.Flow

/**
 * Recent circuits dao
 */
@Dao
interface RecentCircuitsDao {

    /**
     * Add recent circuit
     *
     * @param recent recent circuit
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(recent: RecentCircuitEntity)

    /**
     * Observe by recent circuits
     */
    @Query("SELECT circuit.id, circuit.name, circuit.isIC, circuit.imageUrl, circuit.editedAt, circuit.createdAt, favouriteCircuit.addedAt as favouriteFrom FROM recentCircuit LEFT JOIN circuit ON recentCircuit.circuitId=circuit.id LEFT JOIN favouriteCircuit ON favouriteCircuit.circuitId=circuit.id ORDER BY recentCircuit.openedAt DESC LIMIT 10")
    fun observeRecents(): Flow<List<CircuitMinimalEntity>>

}
