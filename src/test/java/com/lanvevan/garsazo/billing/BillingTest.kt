package com.lanvevan.garsazo.billing

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.garsazo.domain.useCase.pro.ObserveProUseCase
import com.garsazo.sharedprefs.SharedPreferencesProSubscriptionStorage
import com.lanvevan.garsazo.remoteConfiguration.RemoteConfigurationRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BillingTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Pro status as the editor reads it, for a repository that starts with [storedPro] stored.
     */
    private fun isNotPro(storedPro: Boolean?): Boolean {
        val storage = SharedPreferencesProSubscriptionStorage(app)
        storedPro?.let { storage.setPro(it) }
        val repository = PlayStoreBillingRepository(app, RemoteConfigurationRepository(app), storage)
        // The billing service answers (here: that it is unavailable) before the status is read.
        shadowOf(Looper.getMainLooper()).idle()
        return runBlocking { ObserveProUseCase(repository).observe().first() } == false
    }

    @Test
    fun `a new billing repository reports not pro`() {
        assertEquals(true, isNotPro(storedPro = null))
    }

    @Test
    fun `the gate refuses a locked feature without pro and runs it with pro`() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragments = activity.supportFragmentManager
        var runs = 0

        checkPremiumFeature(activity, PremiumFeature.SIMULATION_CONTROLS, isNotPro(storedPro = false), fragments) { runs++ }
        fragments.executePendingTransactions()
        assertEquals(0, runs)
        (fragments.findFragmentByTag(PremiumFeatureDialog.TAG) as PremiumFeatureDialog).dismiss()
        fragments.executePendingTransactions()

        checkPremiumFeature(activity, PremiumFeature.EXTENDABLE_GATES, false, isNotPro(storedPro = false), fragments) { runs++ }
        assertEquals(1, runs)

        checkPremiumFeature(activity, PremiumFeature.EXTENDABLE_GATES, true, isNotPro(storedPro = true), fragments) { runs++ }
        checkPremiumFeature(activity, PremiumFeature.SIMULATION_CONTROLS, isNotPro(storedPro = true), fragments) { runs++ }
        fragments.executePendingTransactions()
        assertEquals(3, runs)
        assertNull(fragments.findFragmentByTag(PremiumFeatureDialog.TAG))
    }
}
