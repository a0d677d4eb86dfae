/*
 * Holds a table paragraph row in the tutorial list.
 */
package com.lanvevan.garsazo.tutorials.tutorial.viewHolders

import androidx.recyclerview.widget.RecyclerView
import com.garsazo.domain.entity.tutorials.Paragraph
import com.lanvevan.garsazo.databinding.TutorialParagraphTableBinding

class TutorialParagraphTableViewHolder(
  private val binding: TutorialParagraphTableBinding
) : RecyclerView.ViewHolder(binding.root) {

  /**
   * Gives the whole table paragraph to the data-bound layout, which lays out its contents itself.
   */
  fun bind(paragraph: Paragraph.Table) {
    binding.table = paragraph
  }
}
