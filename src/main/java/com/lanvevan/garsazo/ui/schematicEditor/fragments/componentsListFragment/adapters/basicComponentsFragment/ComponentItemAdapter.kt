/*
 * Shows a fixed list of ComponentItemModel rows in a RecyclerView, each inflated from the
 * dependencies list item layout. The list is given at construction and never replaced here, so the
 * row count is simply its size. Each bind attaches click, long click and menu button handlers that
 * forward that row's model to onItemClickListener, then hands the model to the data binding.
 */
package com.lanvevan.garsazo.ui.schematicEditor.fragments.componentsListFragment.adapters.basicComponentsFragment

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanvevan.garsazo.databinding.DependenciesListItemBinding
import com.lanvevan.garsazo.ui.schematicEditor.fragments.componentsListFragment.interafces.OnItemClickListener

class ComponentItemAdapter(
    private val context: Context,
    val componentsItemsList: List<ComponentItemModel>
) :
    RecyclerView.Adapter<ComponentItemAdapter.ViewHolder>() {
    /**
     * Null until the owner sets it; while null, taps do nothing but long clicks are still
     * consumed.
     */
    var onItemClickListener: OnItemClickListener? = null

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getItemCount() = componentsItemsList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(binding = DependenciesListItemBinding.inflate(inflater, parent, false))

    /**
     * Listeners are set again on every bind so a recycled holder reports the item at its new
     * position, not the one it showed before.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.run {
        val item = componentsItemsList[position]
        binding.root.apply {
            setOnClickListener { onItemClickListener?.onItemClick(item) }
            setOnLongClickListener {
                onItemClickListener?.onItemLongClick(item)
                // Returning true marks the long click as handled, so no ordinary click follows it.
                true
            }
        }
        // The menu button's view id is passed along with the item so the listener can tell which
        // control was pressed.
        binding.menuButton.setOnClickListener { onItemClickListener?.onItemClickAt(item, it.id) }
        bind(item)
    }

    inner class ViewHolder(val binding: DependenciesListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(componentItem: ComponentItemModel) = binding.run { item = componentItem }

    }
}
