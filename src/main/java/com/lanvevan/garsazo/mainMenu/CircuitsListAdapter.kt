/*
 * Binds circuit summaries to recycler rows. ListAdapter diffs each submitted list with Diff off
 * the main thread and updates only the rows that changed. Rows are matched by circuit id and
 * redrawn when the old and new items are not equal.
 */
package com.lanvevan.garsazo.mainMenu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garsazo.domain.entity.circuits.CircuitMinimal
import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.binding.loadImage
import com.lanvevan.garsazo.dialogs.CircuitContextMenuDialog
import java.io.File

/**
 * A list of circuits shown in [fragment], each with its name and preview. A tap opens the circuit
 * through the activity's [CircuitActionsListener]; a long tap shows the circuit's context menu.
 */
class CircuitsListAdapter(
    private val fragment: Fragment
) : ListAdapter<CircuitMinimal, CircuitsListAdapter.CircuitViewHolder>(Diff()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CircuitViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.circuit_list_item, parent, false)
        return CircuitViewHolder(view)
    }

    override fun onBindViewHolder(holder: CircuitViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * An inner class, so each holder can reach the adapter's fragment from its tap handlers.
     */
    inner class CircuitViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! throws when the holder is created if circuit_list_item lacks either view.
         */
        private val name = view.findViewById<TextView>(R.id.circuitName)!!
        private val preview = view.findViewById<ImageView>(R.id.circuitPreview)!!

        fun bind(circuit: CircuitMinimal) {
            name.text = circuit.name
            // The preview is a file; the image loader reads it by its file: address.
            loadImage(preview, circuit.imageUrl?.let { File(it).toURI().toString() })
            // Listeners are set again on every bind, because a recycled holder would otherwise
            // still act on the circuit it showed before. The hosting activity must implement
            // CircuitActionsListener, or the cast throws on tap.
            itemView.setOnClickListener {
                (fragment.requireActivity() as CircuitActionsListener).onCircuitOpened(circuit)
            }
            itemView.setOnLongClickListener {
                // The menu is shown in the fragment's child fragment manager, so it is tied to
                // this list's fragment.
                CircuitContextMenuDialog.newInstance(circuit)
                    .show(fragment.childFragmentManager, CircuitContextMenuDialog.TAG)
                // Returning true consumes the long press, so no click follows it.
                true
            }
        }
    }

    class Diff : DiffUtil.ItemCallback<CircuitMinimal>() {
        override fun areItemsTheSame(oldItem: CircuitMinimal, newItem: CircuitMinimal): Boolean {
            // The same id means the same row, so a renamed circuit is updated in place rather than
            // removed and added again.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: CircuitMinimal, newItem: CircuitMinimal): Boolean {
            return oldItem == newItem
        }
    }
}
