/*
 * Shows the dependency list and updates it in place. setDependencies sorts the incoming models by
 * name, diffs them against the current items with DiffUtil, swaps in the sorted list and
 * dispatches the row changes, so the RecyclerView animates inserts, removals and moves instead of
 * rebuilding every row. Rows are bound as in ComponentItemAdapter, forwarding clicks to
 * onItemClickListener.
 */
package com.lanvevan.garsazo.ui.schematicEditor.fragments.componentsListFragment.adapters.basicComponentsFragment

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lanvevan.garsazo.databinding.DependenciesListItemBinding
import com.lanvevan.garsazo.ui.schematicEditor.fragments.componentsListFragment.interafces.OnItemClickListener

class DependenciesListItemAdapter(private val context: Context) :
    RecyclerView.Adapter<DependenciesListItemAdapter.ViewHolder>() {
    var onItemClickListener: OnItemClickListener? = null
    /**
     * Starts empty and is replaced only through setDependencies.
     */
    var items: List<ComponentItemModel> = ArrayList()
        private set

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(binding = DependenciesListItemBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.run {
        val item = items[position]
        binding.root.apply {
            setOnClickListener { onItemClickListener?.onItemClick(item) }
            setOnLongClickListener {
                onItemClickListener?.onItemLongClick(item)
                true
            }
        }
        binding.menuButton.setOnClickListener { onItemClickListener?.onItemClickAt(item, it.id) }
        bind(item)
    }

    /**
     * Example: items [A, B] and input [C, A] sort to [A, C]; A matches by URI and stays, B is
     * removed and C is inserted after A.
     */
    fun setDependencies(newItemsList: List<ComponentItemModel>) {
        val sortedItems = newItemsList.sortedBy { it.name }
        // Dependencies are identified by their "URI" argument
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {

            // Identity is the "URI" argument; entries with no arguments or no URI both yield null
            // and so count as the same item.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                items[oldItemPosition].arguments?.get("URI") == sortedItems[newItemPosition].arguments?.get(
                    "URI"
                )

            override fun getOldListSize() = items.size

            override fun getNewListSize() = sortedItems.size

            // Content counts as unchanged when URI and fromDevice match, so a fromDevice change
            // rebinds the row while a name change alone does not.
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                sortedItems[newItemPosition].run {
                    arguments?.get("URI") == items[oldItemPosition].arguments?.get("URI") && fromDevice == items[oldItemPosition].fromDevice
                }

        }).apply {
            // items must be swapped before dispatching, because the adapter callbacks fired by
            // dispatchUpdatesTo read getItemCount and items; the diff was already computed against
            // the old list.
            items = sortedItems
            dispatchUpdatesTo(this@DependenciesListItemAdapter)
        }
    }

    inner class ViewHolder(val binding: DependenciesListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(componentItem: ComponentItemModel) = binding.run { item = componentItem }

    }
}
