/*
 * Shows ProPlanItem cards in a RecyclerView. DiffUtil matches items by plan sku and redraws one
 * when its plan no longer equals the old one.
 */
package com.lanvevan.garsazo.mainMenu.fragments.proFragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanvevan.garsazo.databinding.ProPlanItemBinding

/**
 * The plans' cards; a tap on a card reports its plan.
 */
class ProPlansAdapter(
    private val onPlanClicked: (ProPlanItem) -> Unit
) : ListAdapter<ProPlanItem, ProPlansAdapter.PlanViewHolder>(Diff()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanViewHolder {
        // attachToParent is false because RecyclerView adds the view itself.
        return PlanViewHolder(ProPlanItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: PlanViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class PlanViewHolder(private val binding: ProPlanItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ProPlanItem) {
            binding.setItem(item)
            // Set again on every bind, so a recycled card reports the item it shows now, not the
            // one it showed before.
            itemView.setOnClickListener { onPlanClicked(item) }
        }
    }

    class Diff : DiffUtil.ItemCallback<ProPlanItem>() {
        override fun areItemsTheSame(oldItem: ProPlanItem, newItem: ProPlanItem): Boolean {
            return oldItem.plan.sku == newItem.plan.sku
        }

        override fun areContentsTheSame(oldItem: ProPlanItem, newItem: ProPlanItem): Boolean {
            // Relies on BillingPlan's equals: a plan with the same sku that is not equal rebinds
            // the existing card rather than replacing it.
            return oldItem.plan == newItem.plan
        }
    }
}
