/*
 * Plain value holder for an integrated circuit entry; only imageUrl may be null.
 */
package com.lanvevan.garsazo.ui.componentsList.entity

data class IntegratedCircuitComponent(
    val circuitId: Long,
    var name: String,
    val imageUrl: String?,
    val isNew: Boolean
)
