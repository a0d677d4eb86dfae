/*
 * Holds tutorial metadata: identity, author, summary, image, difficulty, and a creation time
 * stored as a Long.
 */
package com.garsazo.domain.entity.tutorials

data class TutorialInfo(
    val id: String,
    val name: String,
    val author: Author,
    val summary: String,
    val imageUrl: String,
    val difficulty: Difficulty,
    val createdDate: Long,
)
