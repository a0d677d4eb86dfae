/*
 * Turns a SnackbarMessage into text with the view's Context and shows it briefly on that view.
 */
package com.lanvevan.garsazo.util.snackbarFactory

import android.view.View
import com.google.android.material.snackbar.Snackbar

object SnackbarFactory {

    /**
     * Shows [message] in a short Snackbar on [view].
     */
    fun show(message: SnackbarMessage, view: View) {
        // Because this when is an expression, it must cover every SnackbarMessage subtype.
        val text = when (message) {
            is SnackbarMessage.WithParams -> view.context.getString(message.resId, *message.params.toTypedArray())
        }
        Snackbar.make(view, text, Snackbar.LENGTH_SHORT).show()
    }
}
