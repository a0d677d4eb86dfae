package com.garsazo.domain.entity.billing

/**
 * A plan the billing service sells. [skuDetails] is the service's own description of it (JSON),
 * which a purchase hands back to the service; [subscriptionPeriod] is empty for a one-time purchase.
 */
data class BillingPlan(
    val sku: String,
    val type: String,
    val title: String,
    val description: String,
    val price: String,
    val subscriptionPeriod: String,
    val skuDetails: String,
)
