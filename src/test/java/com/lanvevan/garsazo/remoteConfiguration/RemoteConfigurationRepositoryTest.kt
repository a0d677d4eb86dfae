/*
 * Checks RemoteConfigurationRepository's update check and its product list under Robolectric.
 * Fetched values are read from a JSON file whose path is set in the system property
 * FirebaseRemoteConfig.FILE_PROPERTY. That property is cleared after each test so it cannot carry
 * into other tests.
 */
package com.lanvevan.garsazo.remoteConfiguration

import android.os.Looper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RemoteConfigurationRepositoryTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val repository = RemoteConfigurationRepository(RuntimeEnvironment.getApplication())

    @After
    fun clearFetchFile() {
        System.clearProperty(FirebaseRemoteConfig.FILE_PROPERTY)
    }

    @Test
    fun `the update check reads the defaults, then a fetched version, until it is turned off`() {
        // With only default values, no update is required.
        assertFalse(repository.isUpdateRequired())

        val file = folder.newFile("remote_config.json").apply { writeText("""{"latest_version_code": "99"}""") }
        System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, file.path)
        repository.fetchConfig()
        // Idling the main looper lets the fetch result arrive before the check reads it.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(repository.isUpdateRequired())

        repository.disableUpdateCheck()
        // Once the check is disabled, it reports false even with the fetched version code.
        assertFalse(repository.isUpdateRequired())
    }

    @Test
    fun `the in-app products are parsed from all_products`() {
        val products = repository.getInAppProducts()

        // The pairs must come out in this order, each product's sku with its type.
        assertEquals(listOf("pro_monthly" to "subs", "pro_one_time" to "inapp"), products.map { it.sku to it.type })
    }
}
