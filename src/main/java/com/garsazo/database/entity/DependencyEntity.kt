package com.garsazo.database.entity

import com.garsazo.domain.entity.circuits.Dependency
import com.google.gson.JsonObject

/**
 * The columns of a circuit row that loading it as a dependency needs.
 */
data class DependencyEntity(
    val id: Long,
    val exportId: String,
    val name: String,
    val imageUrl: String?,
    val circuitData: JsonObject,
) {
    fun toDependency(): Dependency = Dependency(
        exportId = exportId,
        name = name,
        data = circuitData,
        id = id,
        imageUrl = imageUrl,
    )
}
