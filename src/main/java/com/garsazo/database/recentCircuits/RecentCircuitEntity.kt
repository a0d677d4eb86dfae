package com.garsazo.database.recentCircuits

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import com.garsazo.database.circuits.CircuitEntity
import java.util.Date

/**
 * Records when a circuit was last opened. The record goes when its circuit is deleted.
 */
@Entity(
    tableName = "recentCircuit",
    foreignKeys = [ForeignKey(
        entity = CircuitEntity::class,
        parentColumns = ["id"],
        childColumns = ["circuitId"],
        onDelete = ForeignKey.CASCADE,
    )],
)
data class RecentCircuitEntity(
    @PrimaryKey
    val circuitId: Long,
    val openedAt: Date = Date(),
)
