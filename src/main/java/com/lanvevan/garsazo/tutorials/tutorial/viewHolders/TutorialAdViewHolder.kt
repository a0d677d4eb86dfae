/*
 * Wraps the ad layout's root view for the list; it keeps no binding and binds nothing.
 */
package com.lanvevan.garsazo.tutorials.tutorial.viewHolders

import androidx.recyclerview.widget.RecyclerView
import com.lanvevan.garsazo.databinding.TutorialParagraphAdBinding

class TutorialAdViewHolder(binding: TutorialParagraphAdBinding) :
  RecyclerView.ViewHolder(
    binding.root
  )
