/*
 * Holds a section heading row in the tutorial list.
 */
package com.lanvevan.garsazo.tutorials.tutorial.viewHolders

import androidx.recyclerview.widget.RecyclerView
import com.garsazo.domain.entity.tutorials.Paragraph
import com.lanvevan.garsazo.databinding.TutorialParagraphHeaderBinding

class TutorialParagraphHeaderViewHolder(
  private val binding: TutorialParagraphHeaderBinding
) : RecyclerView.ViewHolder(binding.root) {

  /**
   * Passes the heading paragraph to the data-bound layout, whose expressions turn it into the
   * displayed title.
   */
  fun bind(header: Paragraph.Header) {
    binding.header = header
  }
}
