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
 * Edits the label of the component selected in the editor; it is saved with the circuit.
 */
class ChangeComponentLabelDialog : BaseDialogFragment<SchematicEditorViewModel>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The editor's view model, shared with the activity.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(SchematicEditorViewModel::class.java)
        dialog?.setTitle(R.string.change_label)
        val selectedBody = viewModel.circuitSimulation.selectedBodyLiveData
        val binding = EditNoteDialogBinding.inflate(inflater, container, false)
        binding.editText.setHint(R.string.component_label)
        if (savedInstanceState == null) binding.editText.setText(selectedBody.value?.typeName)
        binding.negativeButton.setOnClickListener { dismiss() }
        binding.positiveButton.setOnClickListener {
            selectedBody.value?.let {
                it.typeName = binding.editText.text.toString()
                // Set again so that what shows the selection shows the new label.
                selectedBody.value = it
            }
            dismiss()
        }
        return binding.root
    }
}
