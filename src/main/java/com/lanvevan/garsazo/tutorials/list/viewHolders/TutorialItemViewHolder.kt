/*
 * Binds one tutorial summary to a list row through data binding and sends taps on that row to a
 * callback the caller supplies.
 */
package com.lanvevan.garsazo.tutorials.list.viewHolders

import androidx.recyclerview.widget.RecyclerView
import com.garsazo.domain.entity.tutorials.TutorialInfo
import com.lanvevan.garsazo.databinding.TutorialsListItemBinding

class TutorialItemViewHolder(
  private val binding: TutorialsListItemBinding,
  private val onTutorialClicked: (TutorialInfo) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

  fun bind(tutorialInfo: TutorialInfo) {
    binding.info = tutorialInfo
    // Each bind replaces the listener, so a recycled row reports its current tutorial.
    itemView.setOnClickListener { onTutorialClicked(tutorialInfo) }
  }
}
