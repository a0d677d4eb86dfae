package com.lanvevan.garsazo

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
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
     * Brings the process up as Android does before its first screen: the content providers the
     * manifest declares are created. The process lifecycle is one object for the whole JVM while
     * each test has a new application, so what an earlier start left in it is set back to a new
     * process's first. Until a screen starts, the process lifecycle stays below STARTED.
     */
    fun startProcess() {
        val owner = ProcessLifecycleOwner.get()
        mapOf("mStartedCounter" to 0, "mResumedCounter" to 0, "mPauseSent" to true, "mStopSent" to true, "mRegistry" to LifecycleRegistry(owner))
            .forEach { (name, value) -> ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(owner, value) }
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
    }

    /**
     * The launcher activity, in a process brought up.
     */
    fun launch(): Activity {
        startProcess()
        return open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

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
