package com.garsazo.domain.entity.circuits

import java.util.Date

/**
 * A circuit as lists show it, without its data. date is the time of its last edit, and
 * favouriteFrom the time it was made a favourite, or null when it is not one.
 */
data class CircuitMinimal(
    val id: Long,
    val name: String,
    val isIC: Boolean,
    val imageUrl: String?,
    val date: Date,
    val favouriteFrom: Date?,
)
