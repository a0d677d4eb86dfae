/*
 * Shows the premium purchase screen. The two buy buttons pass a purchase request to the injected
 * BillingChecker. The cancel button closes the activity.
 */
package com.lanvevan.garsazo.ui.premiumActivity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.billing.BillingChecker
import com.lanvevan.garsazo.common.BaseActivity
import com.lanvevan.garsazo.databinding.ActivityPremiumBinding
import javax.inject.Inject

class PremiumActivity : BaseActivity() {
    private lateinit var binding: ActivityPremiumBinding

    /**
     * Used only inside the click handlers, so it must be set before any button is tapped.
     */
    @Inject lateinit var billingChecker: BillingChecker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_premium)
        binding.apply {
            monthlySubscriptionBuy.setOnClickListener {
                // "subs" asks for a subscription and "inapp" below asks for a one-time product,
                // which are the Play Billing product types; each is paired with a SKU constant
                // from BillingChecker.
                billingChecker.startPurchaseFlow(
                    this@PremiumActivity,
                    "subs",
                    BillingChecker.monthlySubscriptionSku
                )
            }
            oneTimeFeeBuy.setOnClickListener {
                billingChecker.startPurchaseFlow(
                    this@PremiumActivity,
                    "inapp",
                    BillingChecker.oneTimeFeeSku
                )
            }
            cancelButton.setOnClickListener {
                finish()
            }
        }
    }


}
