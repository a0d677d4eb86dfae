package com.garsazo.firebase.models

import com.garsazo.domain.entity.tutorials.Author
import com.garsazo.domain.entity.tutorials.Difficulty
import com.garsazo.domain.entity.tutorials.TutorialInfo

/**
 * A document of the "tutorials" collection. Every field has a default, so Firestore can build it
 * through the no-argument constructor and the setters; [difficulty] is a [Difficulty] name and
 * [createdDate] is in milliseconds since the epoch.
 */
data class TutorialModel(
    var id: String = "",
    var name: String = "",
    var author: AuthorModel? = null,
    var summary: String = "",
    var imageUrl: String = "",
    var difficulty: String = Difficulty.BEGINNER.name,
    var createdDate: Long = 0L,
) {
    /**
     * Throws IllegalArgumentException for a difficulty that is no [Difficulty] name.
     */
    fun toTutorialInfo() = TutorialInfo(
        id = id,
        name = name,
        author = author?.let { Author.User(it.id, it.name, it.imageUrl) } ?: Author.None,
        summary = summary,
        imageUrl = imageUrl,
        difficulty = Difficulty.valueOf(difficulty),
        createdDate = createdDate,
    )
}

/**
 * The "author" map of a tutorial document.
 */
data class AuthorModel(
    var id: String = "",
    var name: String = "",
    var imageUrl: String = "",
)
