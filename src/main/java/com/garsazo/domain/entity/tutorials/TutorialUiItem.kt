/*
 * Holds the display form of a tutorial: its metadata plus row items, which may include ads and
 * info cards.
 */
package com.garsazo.domain.entity.tutorials

data class TutorialUiItem(
    val tutorialInfo: TutorialInfo,
    val paragraphs: List<TutorialParagraphUiItem>,
)
