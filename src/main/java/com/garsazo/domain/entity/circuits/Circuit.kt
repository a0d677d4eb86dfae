package com.garsazo.domain.entity.circuits

import com.google.gson.JsonObject
import java.util.Date

/**
 * A stored circuit with its JSON data. id is 0 until the storage assigns one; externalId is the
 * export id that other circuits use to refer to this one, and photo the path of its preview image.
 */
data class Circuit(
    val id: Long = 0,
    val externalId: String,
    val isIntegratedCircuit: Boolean,
    val name: String,
    val photo: String?,
    val circuitData: JsonObject,
    val createDate: Date,
    val updateDate: Date,
)
