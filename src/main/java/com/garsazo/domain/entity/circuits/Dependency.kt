package com.garsazo.domain.entity.circuits

import com.google.gson.JsonObject

/**
 * An integrated circuit that another circuit uses, with its JSON data. id and imageUrl are known
 * only for a dependency read from the database; one read from a file's DEPENDENCIES has neither.
 */
data class Dependency(
    val exportId: String,
    val name: String,
    val data: JsonObject,
    val id: Long? = null,
    val imageUrl: String? = null,
)
