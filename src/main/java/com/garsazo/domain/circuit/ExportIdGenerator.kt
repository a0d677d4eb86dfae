package com.garsazo.domain.circuit

import java.util.UUID

/**
 * Makes the export id a new circuit is stored and referred to under. The id also names the
 * circuit's preview image file.
 */
object ExportIdGenerator {

    /**
     * The letters and digits of the name, joined by dashes, then a random UUID, so two circuits of
     * the same name get different ids.
     */
    fun generateId(name: String): String {
        val readablePart = name.split(Regex("[^\\p{L}\\p{N}]+")).filter { it.isNotEmpty() }.joinToString("-")
        return if (readablePart.isEmpty()) UUID.randomUUID().toString() else "$readablePart-${UUID.randomUUID()}"
    }
}
