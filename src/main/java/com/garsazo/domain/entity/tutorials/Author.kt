/*
 * Represents a tutorial's author as either None when absent or a User with an id, a name and an
 * image.
 */
package com.garsazo.domain.entity.tutorials

sealed class Author {
    object None : Author()

    data class User(
        val id: String,
        val name: String,
        val imageUrl: String,
    ) : Author()
}
