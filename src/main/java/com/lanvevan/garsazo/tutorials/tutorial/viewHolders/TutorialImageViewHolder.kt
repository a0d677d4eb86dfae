/*
 * Holds an image paragraph row in the tutorial list.
 */
package com.lanvevan.garsazo.tutorials.tutorial.viewHolders

import androidx.recyclerview.widget.RecyclerView
import com.garsazo.domain.entity.tutorials.Paragraph
import com.lanvevan.garsazo.databinding.TutorialParagraphImageBinding

class TutorialImageViewHolder(
  private val binding: TutorialParagraphImageBinding
) : RecyclerView.ViewHolder(binding.root) {

  /**
   * Hands the whole image paragraph to the data-bound layout, which reads what it shows from it.
   */
  fun bind(paragraph: Paragraph.Image) {
    binding.image = paragraph
  }
}
