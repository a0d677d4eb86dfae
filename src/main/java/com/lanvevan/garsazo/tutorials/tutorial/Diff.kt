/*
 * Tells DiffUtil whether two tutorial items are the same entry and whether their content changed.
 * It compares them by variant and then by the wrapped info or paragraph.
 */
package com.lanvevan.garsazo.tutorials.tutorial

import androidx.recyclerview.widget.DiffUtil
import com.garsazo.domain.entity.tutorials.TutorialParagraphUiItem
import com.garsazo.domain.entity.tutorials.TutorialParagraphUiItem.Advertisement
import com.garsazo.domain.entity.tutorials.TutorialParagraphUiItem.TutorialInfoCard
import com.garsazo.domain.entity.tutorials.TutorialParagraphUiItem.TutorialParagraph

class Diff : DiffUtil.ItemCallback<TutorialParagraphUiItem>() {

  /**
   * Items of different variants never match, so a TutorialParagraph never matches a
   * TutorialInfoCard.
   */
  override fun areItemsTheSame(
    oldItem: TutorialParagraphUiItem,
    newItem: TutorialParagraphUiItem
  ): Boolean = when (oldItem) {
    is TutorialInfoCard -> newItem is TutorialInfoCard && oldItem.info == newItem.info
    is TutorialParagraph -> newItem is TutorialParagraph && oldItem.paragraph == newItem.paragraph
    Advertisement -> newItem == Advertisement
  }

  /**
   * This uses the same test as areItemsTheSame, so any matched pair also counts as unchanged.
   */
  override fun areContentsTheSame(
    oldItem: TutorialParagraphUiItem,
    newItem: TutorialParagraphUiItem
  ): Boolean = when (oldItem) {
    is TutorialInfoCard -> newItem is TutorialInfoCard && oldItem.info == newItem.info
    is TutorialParagraph -> newItem is TutorialParagraph && oldItem.paragraph == newItem.paragraph
    Advertisement -> newItem == Advertisement
  }
}
