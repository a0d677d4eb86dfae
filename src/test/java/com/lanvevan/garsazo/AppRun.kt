package com.lanvevan.garsazo

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Runs the app under Robolectric as Android would: from its launcher activity, each screen it starts
 * built in turn, the main thread run while the app's background work goes on.
 */
object AppRun {

    val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs the main thread until [done] holds, for at most [millis].
     */
    fun waitUntil(millis: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /**
     * Runs the main thread and the background work for [millis].
     */
    fun settle(millis: Long = 500) {
        val end = System.currentTimeMillis() + millis
        waitUntil(millis + 1000) { System.currentTimeMillis() >= end }
    }

    /**
     * Builds the screen an intent names, through its whole start.
     */
    fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(activityClass, intent).setup().get()
    }

    /**
     * The launcher activity.
     */
    fun launch(): Activity = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    /**
     * The screen the app started last, built; null when it started none.
     */
    fun next(): Activity? = shadowOf(app).nextStartedActivity?.let { open(it) }

    /**
     * The app from its launcher activity to the screen it stays on.
     */
    fun start(): Activity {
        var activity: Activity = launch()
        while (true) {
            settle(100)
            activity = next() ?: return activity
        }
    }
}
