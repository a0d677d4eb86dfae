/*
 * Maps a circuit between its domain form and its table row, renaming fields on the way (exportId
 * to externalId, isIC to isIntegratedCircuit, imageUrl to photo). The unique index on exportId
 * allows only one row per export id.
 */
package com.garsazo.database.circuits

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.garsazo.domain.entity.circuits.Circuit
import com.google.gson.JsonObject
import java.util.Date

/**
 * A row of the circuit table. imageUrl is the path of the preview image.
 */
@Entity(tableName = "circuit", indices = [Index(value = ["exportId"], unique = true)])
data class CircuitEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val exportId: String,
    val name: String,
    val isIC: Boolean,
    val imageUrl: String?,
    val circuitData: JsonObject,
    val description: String? = null,
    val color: String? = null,
    val createdAt: Date,
    val editedAt: Date,
) {

    /**
     * description and color have no counterpart in Circuit and are dropped here.
     */
    fun toCircuit(): Circuit = Circuit(
        id = id,
        externalId = exportId,
        isIntegratedCircuit = isIC,
        name = name,
        photo = imageUrl,
        circuitData = circuitData,
        createDate = createdAt,
        updateDate = editedAt,
    )

    companion object {
        // An id of 0 lets Room assign a new key on insert; description and color keep their null
        // defaults.
        fun fromCircuit(circuit: Circuit): CircuitEntity = CircuitEntity(
            id = circuit.id,
            exportId = circuit.externalId,
            name = circuit.name,
            isIC = circuit.isIntegratedCircuit,
            imageUrl = circuit.photo,
            circuitData = circuit.circuitData,
            createdAt = circuit.createDate,
            editedAt = circuit.updateDate,
        )
    }
}
