/*
 * Defines the closed set of tutorial content blocks, so an exhaustive when must handle Text,
 * Header, Image with its Caption, and Table.
 */
package com.garsazo.domain.entity.tutorials

sealed class Paragraph {
    data class Text(
        val content: String,
    ) : Paragraph()

    data class Header(
        val content: String,
    ) : Paragraph()

    data class Image(
        val url: String,
        val caption: Caption,
    ) : Paragraph()

    data class Table(
        val content: String,
    ) : Paragraph()
}
