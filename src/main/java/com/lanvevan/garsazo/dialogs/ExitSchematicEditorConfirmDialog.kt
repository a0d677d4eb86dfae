package com.lanvevan.garsazo.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lanvevan.garsazo.R

/**
 * Asks whether to save a modified circuit before leaving the editor. [result] is true for "save
 * and leave" and false for "leave without saving"; cancelling the dialog sets nothing.
 */
class ExitSchematicEditorConfirmDialog : DialogFragment() {

    private val mutableResult = MutableLiveData<Boolean>()
    val result: LiveData<Boolean> = mutableResult

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.exit_confirm_title)
            .setMessage(R.string.exit_confirm_message)
            .setPositiveButton(R.string.save) { _, _ -> mutableResult.value = true }
            .setNegativeButton(R.string.exit_without_saving) { _, _ -> mutableResult.value = false }
            .setNeutralButton(R.string.cancel, null)
            .create()
}
