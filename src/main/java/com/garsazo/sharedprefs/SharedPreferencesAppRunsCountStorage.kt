/*
 * Stores the run count as one int under app_runs_count in the app_stats preferences file. The
 * count reads as 0 until the first increment.
 */
package com.garsazo.sharedprefs

import android.content.Context
import com.garsazo.domain.storage.AppRunsCountStorage
import javax.inject.Inject

/**
 * Keeps the app run count in the app's private SharedPreferences.
 */
class SharedPreferencesAppRunsCountStorage @Inject constructor(
    context: Context
) : AppRunsCountStorage {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    override fun incrementRunCount() {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a getRunCount right after already returns the new value.
        preferences.edit().putInt(KEY_RUN_COUNT, getRunCount() + 1).apply()
    }

    override fun getRunCount(): Int = preferences.getInt(KEY_RUN_COUNT, 0)

    private companion object {
        const val PREFERENCES_NAME = "app_stats"
        const val KEY_RUN_COUNT = "app_runs_count"
    }
}
