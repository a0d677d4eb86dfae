package com.lanvevan.garsazo.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Runs [block] with each event's content, once per event, while [owner] is at least started.
 */
fun <T> LiveData<out Consumable<T>>.observeEvent(owner: LifecycleOwner, block: (T) -> Unit) {
    observe(owner, Observer { event -> event?.consume()?.let(block) })
}

/**
 * [observeEvent] with the LiveData as its first argument.
 */
@JvmName("observeEventOf")
fun <T> observeEvent(liveData: LiveData<out Consumable<T>>, owner: LifecycleOwner, block: (T) -> Unit) {
    liveData.observeEvent(owner, block)
}

/**
 * Runs [block] with the result a dialog sets on its result LiveData.
 */
fun <T> LiveData<T>.observeDialogResult(owner: LifecycleOwner, block: (T) -> Unit) {
    observe(owner, Observer { result -> block(result) })
}
