/*
 * Feeds TutorialInfo items into a RecyclerView list through ListAdapter, which diffs each
 * submitted list on a background thread and dispatches only the changed rows. Each row gets its
 * own view holder, which receives the click callback supplied by the owner.
 */
package com.lanvevan.garsazo.tutorials.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.garsazo.domain.entity.tutorials.TutorialInfo
import com.lanvevan.garsazo.databinding.TutorialsListItemBinding
import com.lanvevan.garsazo.tutorials.list.viewHolders.TutorialItemViewHolder

class TutorialsListAdapter(
    private val onTutorialClicked: (TutorialInfo) -> Unit
) : ListAdapter<TutorialInfo, TutorialItemViewHolder>(Diff()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TutorialItemViewHolder {
        val view = TutorialsListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The same onTutorialClicked lambda is shared by every holder, which reports its bound
        // item through it.
        return TutorialItemViewHolder(
            view,
            onTutorialClicked
        )
    }

    override fun onBindViewHolder(holder: TutorialItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Two items are treated as the same row when their ids match, so a changed tutorial keeps its
     * row. A rebind is triggered only when == (equals) reports different contents.
     */
    class Diff : DiffUtil.ItemCallback<TutorialInfo>() {
        override fun areItemsTheSame(oldItem: TutorialInfo, newItem: TutorialInfo): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: TutorialInfo, newItem: TutorialInfo): Boolean {
            return oldItem == newItem
        }
    }
}
