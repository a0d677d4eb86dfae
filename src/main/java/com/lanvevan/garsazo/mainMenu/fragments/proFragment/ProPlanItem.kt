package com.lanvevan.garsazo.mainMenu.fragments.proFragment

import com.garsazo.domain.entity.billing.BillingPlan

/**
 * A billing plan as its card (pro_plan_item) shows it: its name, price, description and, for a
 * subscription, its billing period. The plan carries no highlight or badge, so no card has them.
 */
class ProPlanItem(val plan: BillingPlan) {
    val details: String get() = plan.title
    val subtitle: String get() = plan.price
    val billingPeriodTitle: String get() = plan.description
    val billingPeriod: String get() = plan.subscriptionPeriod
    val subscriptionType: String get() = plan.type
    val badge: String get() = ""
    val shouldHighlight: Boolean get() = false
}
