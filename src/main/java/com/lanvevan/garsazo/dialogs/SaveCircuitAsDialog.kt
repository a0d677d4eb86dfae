package com.lanvevan.garsazo.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.common.BaseDialogFragment
import com.lanvevan.garsazo.databinding.EditNoteDialogBinding
import com.lanvevan.garsazo.ui.schematicEditor.viewModel.SchematicEditorViewModel

/**
 * Asks for a name and saves the editor's circuit under it as a new circuit. A blank name saves
 * nothing.
 */
class SaveCircuitAsDialog : BaseDialogFragment<SchematicEditorViewModel>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The editor's view model, shared with the activity.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(SchematicEditorViewModel::class.java)
        dialog?.setTitle(R.string.save_as)
        val binding = EditNoteDialogBinding.inflate(inflater, container, false)
        binding.editText.setHint(R.string.circuit_name)
        if (savedInstanceState == null) binding.editText.setText(viewModel.circuitSimulation.circuitName)
        binding.negativeButton.setOnClickListener { dismiss() }
        binding.positiveButton.setOnClickListener {
            val name = binding.editText.text.toString().trim()
            if (name.isNotEmpty()) {
                viewModel.saveCircuitAs(name)
                dismiss()
            }
        }
        return binding.root
    }
}
