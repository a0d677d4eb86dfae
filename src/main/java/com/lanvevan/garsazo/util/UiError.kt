package com.lanvevan.garsazo.util

/**
 * The error a screen shows, if any.
 */
sealed class UiError {
    object NoError : UiError()

    data class Error(val message: String) : UiError()
}
