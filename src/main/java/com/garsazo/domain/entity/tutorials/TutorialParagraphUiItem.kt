/*
 * Defines the rows of a tutorial list, each one a data-free advertisement slot, an info card or a
 * wrapped content paragraph.
 */
package com.garsazo.domain.entity.tutorials

sealed class TutorialParagraphUiItem {
    object Advertisement : TutorialParagraphUiItem()

    data class TutorialInfoCard(val info: TutorialInfo) : TutorialParagraphUiItem()

    data class TutorialParagraph(val paragraph: Paragraph) : TutorialParagraphUiItem()
}
