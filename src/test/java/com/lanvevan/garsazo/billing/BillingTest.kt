/*
 * Runs checkPremiumFeature on a real Robolectric activity in the case the test name gives (no pro,
 * use not extended), and checks that the callback ran exactly once and no PremiumFeatureDialog was
 * added.
 */
package com.lanvevan.garsazo.billing

import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BillingTest {

    @Test
    fun `without pro an extendable feature runs while its use is not extended`() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragments = activity.supportFragmentManager
        var runs = 0

        checkPremiumFeature(activity, PremiumFeature.EXTENDABLE_GATES, false, true, fragments) { runs++ }
        // Flushes any queued fragment commit, so a dialog committed asynchronously would be found
        // by the null check below.
        fragments.executePendingTransactions()
        assertEquals(1, runs)
        assertNull(fragments.findFragmentByTag(PremiumFeatureDialog.TAG))
    }
}
