/*
 * Holds a plain text paragraph row in the tutorial list.
 */
package com.lanvevan.garsazo.tutorials.tutorial.viewHolders

import androidx.recyclerview.widget.RecyclerView
import com.garsazo.domain.entity.tutorials.Paragraph
import com.lanvevan.garsazo.databinding.TutorialParagraphTextBinding

class TutorialParagraphTextViewHolder(
  private val binding: TutorialParagraphTextBinding
) : RecyclerView.ViewHolder(binding.root) {

  /**
   * Assigns the text paragraph to the binding, and the layout's expressions render it on screen.
   */
  fun bind(paragraph: Paragraph.Text) {
    binding.text = paragraph
  }
}
