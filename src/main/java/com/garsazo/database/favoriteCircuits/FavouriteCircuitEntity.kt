package com.garsazo.database.favoriteCircuits

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import com.garsazo.database.circuits.CircuitEntity
import java.util.Date

/**
 * Marks a circuit as a favourite from addedAt on. The mark goes when its circuit is deleted.
 */
@Entity(
    tableName = "favouriteCircuit",
    foreignKeys = [ForeignKey(
        entity = CircuitEntity::class,
        parentColumns = ["id"],
        childColumns = ["circuitId"],
        onDelete = ForeignKey.CASCADE,
    )],
)
data class FavouriteCircuitEntity(
    @PrimaryKey
    val circuitId: Long,
    val addedAt: Date = Date(),
)
