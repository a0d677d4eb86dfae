package com.garsazo.domain.entity.circuits

/**
 * Names a circuit either by its local database id or by the export id that circuit files use.
 */
sealed class CircuitIdentity {
    data class CircuitId(val id: Long) : CircuitIdentity()
    data class ExportId(val exportId: String) : CircuitIdentity()
}
