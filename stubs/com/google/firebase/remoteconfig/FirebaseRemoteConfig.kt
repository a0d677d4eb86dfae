// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), which the registry does not
// serve: the members the app calls. Defaults come from an XML resource (<defaultsMap> of <entry>
// <key>/<value>), and a fetch reads a local JSON object of key -> value from the file that the
// system property "garsazo.remoteconfig.file" names; with no file set a fetch finds nothing new.
// One instance per application, as Firebase keeps one per app.
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.JsonParser
import java.io.File
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig private constructor(private val context: Context) {
    private val defaults = mutableMapOf<String, String>()
    private var fetched: Map<String, String>? = null
    private var active = emptyMap<String, String>()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> = Tasks.forResult(null)

    fun setDefaultsAsync(resourceId: Int): Task<Void> {
        context.resources.getXml(resourceId).use { parser ->
            var tag: String? = null
            var key: String? = null
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                when (parser.eventType) {
                    XmlPullParser.START_TAG -> tag = parser.name
                    XmlPullParser.END_TAG -> tag = null
                    XmlPullParser.TEXT -> when (tag) {
                        "key" -> key = parser.text.trim()
                        "value" -> key?.let { defaults[it] = parser.text }
                    }
                }
            }
        }
        return Tasks.forResult(null)
    }

    /**
     * Fails with the reading error when the named file cannot be read.
     */
    fun fetchAndActivate(): Task<Boolean> {
        val file = System.getProperty(FILE_PROPERTY) ?: return Tasks.forResult(false)
        fetched = try {
            val values = File(file).reader().use { JsonParser.parseReader(it) }.asJsonObject
            values.entrySet().associate { (key, value) ->
                key to if (value.isJsonPrimitive) value.asString else value.toString()
            }
        } catch (e: Exception) {
            return Tasks.forException(e)
        }
        return activate()
    }

    /**
     * True when the last fetched values were not active yet and differ from the active ones.
     */
    fun activate(): Task<Boolean> {
        val values = fetched ?: return Tasks.forResult(false)
        fetched = null
        val changed = values != active
        active = values
        return Tasks.forResult(changed)
    }

    fun getString(key: String): String = active[key] ?: defaults[key] ?: ""

    /**
     * The active value, else the default, that reads as a number; else 0.
     */
    fun getLong(key: String): Long =
        listOfNotNull(active[key], defaults[key]).firstNotNullOfOrNull { it.trim().toLongOrNull() } ?: 0L

    companion object {
        const val FILE_PROPERTY = "garsazo.remoteconfig.file"

        private var instance: FirebaseRemoteConfig? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseRemoteConfig {
            val application = Class.forName("android.app.ActivityThread")
                .getMethod("currentApplication").invoke(null) as Context
            return instance?.takeIf { it.context === application }
                ?: FirebaseRemoteConfig(application).also { instance = it }
        }
    }
}

class FirebaseRemoteConfigSettings private constructor() {
    class Builder {
        fun build() = FirebaseRemoteConfigSettings()
    }
}
