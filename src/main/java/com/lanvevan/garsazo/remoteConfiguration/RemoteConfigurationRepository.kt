/*
 * Wraps Firebase Remote Config as one shared instance: it applies default settings and XML
 * defaults on creation, fetches and activates remote values on request, and reads a version code
 * and a JSON product list from them. Before a fetch has been activated, the reads return the
 * bundled defaults.
 */
package com.lanvevan.garsazo.remoteConfiguration

import android.content.Context

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.remoteConfiguration.models.InAppProductModel

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class RemoteConfigurationRepository @Inject constructor(context: Context) {


    private val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    /**
     * Starts true and can only be switched off; once off, isUpdateRequired stays false for the
     * life of this singleton.
     */
    private var enabled: Boolean = true

    /**
     * Both calls are asynchronous, so reads made right after construction may still see library
     * defaults instead of the XML ones.
     */
    init {
        remoteConfig.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder()
                .build()
        )
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
    }

    private fun fetchLatestVersionCode(): Int {
        val latestAppReleaseVersionCode = remoteConfig.getLong(VERSION_CODE_KEY)
        Timber.d("latestAppReleaseVersionCode=$latestAppReleaseVersionCode")
        // The Long is narrowed to Int, so a value beyond Int range wraps instead of failing.
        return latestAppReleaseVersionCode.toInt()
    }

    /**
     * Compares against the fixed threshold 98, so a remote value of 99 or more means an update is
     * required.
     */
    private fun isNewerVersionAvailable(): Boolean {
        return fetchLatestVersionCode() > 98
    }

    fun isUpdateRequired(): Boolean {
        return enabled && isNewerVersionAvailable()
    }

    fun disableUpdateCheck() {
        enabled = false
    }

    /**
     * Fetching and activation run in the background; the listener calls activate() once more when
     * the task completes, whether it succeeded or not.
     */
    fun fetchConfig() {
        remoteConfig.fetchAndActivate().addOnCompleteListener(OnCompleteListener<Boolean> {
            remoteConfig.activate()
        })
    }

    /**
     * Gson returns null for an empty string, which becomes an empty list here; malformed JSON
     * makes Gson throw.
     */
    fun getInAppProducts(): List<InAppProductModel> {
        val allProductsJson = remoteConfig.getString("all_products")
        println("allProductsJson $allProductsJson")
        val array = Gson().fromJson(allProductsJson, Array<InAppProductModel>::class.java)
        return array?.toList() ?: emptyList()
    }

    companion object {
        private const val VERSION_CODE_KEY = "latest_version_code"
    }
}
