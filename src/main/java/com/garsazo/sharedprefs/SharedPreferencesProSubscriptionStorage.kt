package com.garsazo.sharedprefs

import android.content.Context
import com.garsazo.domain.storage.ProSubscriptionStorage
import javax.inject.Inject

/**
 * [ProSubscriptionStorage] in the app's shared preferences, so the last known status survives a
 * restart; nothing is stored until a status is set, and then it reads as not pro.
 */
class SharedPreferencesProSubscriptionStorage @Inject constructor(context: Context) : ProSubscriptionStorage {
    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    override fun setPro(isPro: Boolean) {
        preferences.edit().putBoolean(KEY_IS_PRO, isPro).apply()
    }

    override fun isPro(): Boolean = preferences.getBoolean(KEY_IS_PRO, false)

    private companion object {
        const val PREFERENCES_NAME = "pro_subscription"
        const val KEY_IS_PRO = "is_pro"
    }
}
