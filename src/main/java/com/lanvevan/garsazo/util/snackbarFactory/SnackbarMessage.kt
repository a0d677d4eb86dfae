package com.lanvevan.garsazo.util.snackbarFactory

import androidx.annotation.StringRes

/**
 * A message for [SnackbarFactory], kept as resources so a view model needs no Context.
 */
sealed class SnackbarMessage {
    /**
     * The string [resId] formatted with [params].
     */
    data class WithParams(@StringRes val resId: Int, val params: List<Any>) : SnackbarMessage()
}
