/*
 * Holds the info card row at the top of the tutorial list.
 */
package com.lanvevan.garsazo.tutorials.tutorial.viewHolders

import androidx.recyclerview.widget.RecyclerView
import com.garsazo.domain.entity.tutorials.TutorialInfo
import com.lanvevan.garsazo.databinding.TutorialHeaderItemBinding

class TutorialHeaderViewHolder(
  private val binding: TutorialHeaderItemBinding
) : RecyclerView.ViewHolder(binding.root) {

  /**
   * Only sets the layout's data-binding variable; the layout's own expressions decide what is
   * displayed.
   */
  fun bind(tutorialInfo: TutorialInfo) {
    binding.tutorialInfo = tutorialInfo
  }
}
