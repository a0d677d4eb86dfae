/*
 * Plain value holder for a dependency entry; circuitId and imageUrl may be null.
 */
package com.lanvevan.garsazo.ui.componentsList.entity

data class DependencyComponent(
    val circuitId: Long?,
    val exportId: String,
    var name: String,
    val imageUrl: String?
)
