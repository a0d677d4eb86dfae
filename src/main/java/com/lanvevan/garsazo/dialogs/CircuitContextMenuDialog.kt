/*
 * Shows a bottom sheet of actions for one circuit and carries them out. newInstance packs the
 * circuit's id, name and favourite state into the fragment arguments. onViewCreated reads them
 * back and wires up the name and the three buttons. Favourite changes go straight to the
 * activity-scoped view model, while rename and delete each open an AlertDialog first. The sheet
 * dismisses itself as soon as an action is picked.
 */
package com.lanvevan.garsazo.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.garsazo.domain.entity.circuits.CircuitMinimal
import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.common.BaseBottomSheetDialogFragment
import com.lanvevan.garsazo.mainMenu.CircuitActionsListener
import com.lanvevan.garsazo.mainMenu.MainMenuActivityViewModel

/**
 * What can be done to one circuit of a main-menu list: rename it, make it a favourite or no longer
 * one, delete it.
 */
class CircuitContextMenuDialog : BaseBottomSheetDialogFragment<MainMenuActivityViewModel>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_circuit_context_menu, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so this sheet shares the instance with anything else in that
        // activity that gets it the same way.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(MainMenuActivityViewModel::class.java)
        val arguments = requireArguments()
        // A missing key gives 0 for the id and false for the favourite flag, and a null name
        // becomes an empty string.
        val circuitId = arguments.getLong(CIRCUIT_ID)
        val circuitName = arguments.getString(CIRCUIT_NAME).orEmpty()
        val isFavourite = arguments.getBoolean(IS_FAVOURITE)

        view.findViewById<TextView>(R.id.circuitName)!!.text = circuitName
        view.findViewById<TextView>(R.id.renameButton)!!.setOnClickListener {
            // The rename dialog is built on the activity before dismiss runs, so it stays on
            // screen after this sheet closes.
            showRenameDialog(circuitId, circuitName)
            dismiss()
        }
        view.findViewById<TextView>(R.id.favouriteButton)!!.apply {
            setText(if (isFavourite) R.string.remove_from_favourites else R.string.add_to_favourites)
            setOnClickListener {
                // The flag is fixed when the sheet is made, so the button acts on the state the
                // circuit had when the sheet opened.
                if (isFavourite) viewModel.removeFromFavourites(circuitId) else viewModel.addToFavourites(circuitId)
                dismiss()
            }
        }
        view.findViewById<TextView>(R.id.deleteButton)!!.setOnClickListener {
            showDeleteDialog(circuitId, circuitName)
            dismiss()
        }
    }

    private fun showRenameDialog(circuitId: Long, circuitName: String) {
        val activity = requireActivity()
        val nameInput = EditText(activity).apply {
            setSingleLine()
            setText(circuitName)
            selectAll()
        }
        // The new name goes to the activity, which must implement CircuitActionsListener;
        // otherwise the cast throws ClassCastException on confirm.
        AlertDialog.Builder(activity)
            .setTitle(R.string.rename_circuit)
            .setView(nameInput)
            .setPositiveButton(R.string.rename) { _, _ ->
                (activity as CircuitActionsListener).onCircuitRenamed(circuitId, nameInput.text.toString())
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun showDeleteDialog(circuitId: Long, circuitName: String) {
        // Copied to a local so the confirm lambda holds the view model itself rather than this
        // fragment, which is dismissed right after the dialog opens.
        val viewModel = viewModel
        AlertDialog.Builder(requireActivity())
            .setMessage(getString(R.string.delete_circuit_question, circuitName))
            .setPositiveButton(R.string.delete) { _, _ -> viewModel.deleteCircuit(circuitId) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    companion object {
        const val TAG = "CircuitContextMenuDialog"
        private const val CIRCUIT_ID = "CIRCUIT_ID"
        private const val CIRCUIT_NAME = "CIRCUIT_NAME"
        private const val IS_FAVOURITE = "IS_FAVOURITE"

        /**
         * A circuit counts as a favourite whenever its favouriteFrom is set. The values go into
         * arguments because those are restored with the fragment after it is recreated.
         */
        fun newInstance(circuit: CircuitMinimal) = CircuitContextMenuDialog().apply {
            arguments = bundleOf(
                CIRCUIT_ID to circuit.id,
                CIRCUIT_NAME to circuit.name,
                IS_FAVOURITE to (circuit.favouriteFrom != null)
            )
        }
    }
}
