package com.lanvevan.garsazo.util

import androidx.annotation.StringRes

/**
 * Whether a long task runs, and the text that tells which one.
 */
sealed class LoadingIndicator {
    data class InProgressResource(@StringRes val resId: Int) : LoadingIndicator()

    object NotRunning : LoadingIndicator()
}
