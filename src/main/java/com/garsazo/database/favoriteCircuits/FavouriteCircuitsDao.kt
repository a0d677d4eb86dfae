package com.garsazo.database.favoriteCircuits

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.garsazo.database.entity.CircuitMinimalEntity
import kotlinx.coroutines.flow.Flow

/**
 * Favourite circuits dao
 */
@Dao
interface FavouriteCircuitsDao {

    /**
     * Insert favourite circuit
     *
     * @param circuit favourite circuit
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(circuit: FavouriteCircuitEntity)

    /**
     * Remove from favourite by circuit id
     *
     * @param circuitId target circuit id
     */
    @Query("DELETE FROM favouriteCircuit WHERE circuitId = ?")
    suspend fun removeByCircuitId(circuitId: Long)

    /**
     * Observe by favourite circuits
     */
    @Query("""
        SELECT 
            circuit.id, 
            circuit.name,
            circuit.isIC,
            circuit.imageUrl,
            circuit.editedAt,
            circuit.createdAt,
            favouriteCircuit.addedAt as favouriteFrom 
        FROM favouriteCircuit
        INNER JOIN circuit
        ON favouriteCircuit.circuitId=circuit.id
        ORDER BY favouriteCircuit.addedAt DESC
    """)
    fun observeFavourites(): Flow<List<CircuitMinimalEntity>>

}
