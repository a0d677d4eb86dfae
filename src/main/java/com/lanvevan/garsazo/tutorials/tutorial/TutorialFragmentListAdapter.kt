/*
 * Renders tutorial items in a RecyclerView and uses Diff to work out updates whenever a new list
 * is submitted. Each item's layout resource id serves as its view type. getItemViewType picks that
 * id from the item's variant, and for a paragraph from its kind. onCreateViewHolder inflates the
 * matching binding into a holder, and onBindViewHolder casts the holder the same way before
 * binding it. All three methods must map each variant to the same id.
 */
package com.lanvevan.garsazo.tutorials.tutorial

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garsazo.domain.entity.tutorials.Paragraph
import com.garsazo.domain.entity.tutorials.TutorialParagraphUiItem
import com.garsazo.domain.entity.tutorials.TutorialParagraphUiItem.Advertisement
import com.garsazo.domain.entity.tutorials.TutorialParagraphUiItem.TutorialInfoCard
import com.garsazo.domain.entity.tutorials.TutorialParagraphUiItem.TutorialParagraph
import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.databinding.TutorialHeaderItemBinding
import com.lanvevan.garsazo.databinding.TutorialParagraphAdBinding
import com.lanvevan.garsazo.databinding.TutorialParagraphHeaderBinding
import com.lanvevan.garsazo.databinding.TutorialParagraphImageBinding
import com.lanvevan.garsazo.databinding.TutorialParagraphTableBinding
import com.lanvevan.garsazo.databinding.TutorialParagraphTextBinding
import com.lanvevan.garsazo.tutorials.tutorial.viewHolders.TutorialAdViewHolder
import com.lanvevan.garsazo.tutorials.tutorial.viewHolders.TutorialHeaderViewHolder
import com.lanvevan.garsazo.tutorials.tutorial.viewHolders.TutorialImageViewHolder
import com.lanvevan.garsazo.tutorials.tutorial.viewHolders.TutorialParagraphHeaderViewHolder
import com.lanvevan.garsazo.tutorials.tutorial.viewHolders.TutorialParagraphTableViewHolder
import com.lanvevan.garsazo.tutorials.tutorial.viewHolders.TutorialParagraphTextViewHolder

/**
 * ListAdapter holds the current list and computes diffs on a background thread after submitList.
 * getItem reads from that list.
 */
class TutorialFragmentListAdapter : ListAdapter<TutorialParagraphUiItem, RecyclerView.ViewHolder>(Diff()) {

  /**
   * A TutorialParagraph that wraps Paragraph.Table yields R.layout.tutorial_paragraph_table, and
   * onCreateViewHolder turns that id into a TutorialParagraphTableViewHolder.
   */
  override fun getItemViewType(position: Int): Int = getItem(position).let {
    when (it) {
      is TutorialInfoCard -> R.layout.tutorial_header_item
      is TutorialParagraph -> when (it.paragraph) {
        is Paragraph.Text -> R.layout.tutorial_paragraph_text
        is Paragraph.Header -> R.layout.tutorial_paragraph_header
        is Paragraph.Table -> R.layout.tutorial_paragraph_table
        is Paragraph.Image -> R.layout.tutorial_paragraph_image
      }
      Advertisement -> R.layout.tutorial_paragraph_ad
    }
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): RecyclerView.ViewHolder = LayoutInflater.from(parent.context)
    .let {
      // Any id not listed here throws IllegalArgumentException, for example a layout added to
      // getItemViewType but not here.
      when (viewType) {
        // Views are inflated with attachToRoot false because RecyclerView attaches them itself.
        R.layout.tutorial_header_item -> TutorialHeaderViewHolder(TutorialHeaderItemBinding.inflate(it, parent, false))
        R.layout.tutorial_paragraph_text -> TutorialParagraphTextViewHolder(TutorialParagraphTextBinding.inflate(it, parent, false))
        R.layout.tutorial_paragraph_header -> TutorialParagraphHeaderViewHolder(TutorialParagraphHeaderBinding.inflate(it, parent, false))
        R.layout.tutorial_paragraph_table -> TutorialParagraphTableViewHolder(TutorialParagraphTableBinding.inflate(it, parent, false))
        R.layout.tutorial_paragraph_image -> TutorialImageViewHolder(TutorialParagraphImageBinding.inflate(it, parent, false))
        R.layout.tutorial_paragraph_ad -> TutorialAdViewHolder(TutorialParagraphAdBinding.inflate(it, parent, false))
        else -> throw IllegalArgumentException("$viewType not defined")
      }
    }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // Each cast relies on getItemViewType having chosen this holder type for the position. A
    // mismatch throws ClassCastException.
    when (val item = getItem(position)) {
      is TutorialInfoCard -> (holder as TutorialHeaderViewHolder).bind(item.info)
      is TutorialParagraph -> when (val paragraph = item.paragraph) {
        is Paragraph.Text -> (holder as TutorialParagraphTextViewHolder).bind(paragraph)
        is Paragraph.Header -> (holder as TutorialParagraphHeaderViewHolder).bind(paragraph)
        is Paragraph.Table -> (holder as TutorialParagraphTableViewHolder).bind(paragraph)
        is Paragraph.Image -> (holder as TutorialImageViewHolder).bind(paragraph)
      }

      // The ad holder is left as inflated, because nothing from the item is bound to it.
      Advertisement -> Unit // no op
    }
  }
}
