/*
 * Pairs a tutorial's metadata with its ordered list of content paragraphs.
 */
package com.garsazo.domain.entity.tutorials

data class Tutorial(
    val info: TutorialInfo,
    val paragraphs: List<Paragraph>,
)
