package com.lanvevan.garsazo.util

/**
 * A one-time event carried by LiveData. A new observer or a configuration change redelivers the
 * LiveData value, but [consume] hands the content out only once.
 */
class Consumable<out T>(private val content: T) {

    private var consumed = false

    /**
     * Returns the content on the first call and null on every later call.
     */
    fun consume(): T? {
        if (consumed) return null
        consumed = true
        return content
    }
}
