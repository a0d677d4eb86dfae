package com.lanvevan.garsazo.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.lanvevan.garsazo.R

/**
 * Shown to a super user from the home page: what super-user mode gives.
 */
class LatkaDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.super_user_latka_title)
            .setMessage(R.string.super_user_latka_message)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }
}
