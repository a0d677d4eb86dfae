package com.lanvevan.garsazo.billing

import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The hidden super-user mode (printing and screenshots in the editor). It is unlocked from the home
 * screen, stays unlocked across restarts, and has nothing to do with pro.
 */
@Singleton
class SuperUser @Inject constructor(context: Context) {
    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    val isUnlocked: Boolean
        get() = preferences.getBoolean(KEY_UNLOCKED, false)

    val isSuperUser: Boolean
        get() = isUnlocked

    fun unlock() {
        preferences.edit().putBoolean(KEY_UNLOCKED, true).apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "super_user"
        const val KEY_UNLOCKED = "unlocked"
    }
}
