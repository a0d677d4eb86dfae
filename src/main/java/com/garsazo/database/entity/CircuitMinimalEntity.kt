package com.garsazo.database.entity

import com.garsazo.domain.entity.circuits.CircuitMinimal
import java.util.Date

/**
 * A circuit row as the list queries read it, joined with the time it became a favourite (null when
 * it is not one).
 */
data class CircuitMinimalEntity(
    val id: Long,
    val name: String,
    val isIC: Boolean,
    val imageUrl: String?,
    val editedAt: Date,
    val createdAt: Date,
    val favouriteFrom: Date?,
) {
    fun toCircuitMinimal(): CircuitMinimal = CircuitMinimal(
        id = id,
        name = name,
        isIC = isIC,
        imageUrl = imageUrl,
        date = editedAt,
        favouriteFrom = favouriteFrom,
    )
}
