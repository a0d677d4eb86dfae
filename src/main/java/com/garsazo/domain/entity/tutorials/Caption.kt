/*
 * Represents an image caption that is either None when absent or plain text.
 */
package com.garsazo.domain.entity.tutorials

sealed class Caption {
    object None : Caption()

    data class Text(
        val text: String,
    ) : Caption()
}
