/*
 * Streams of the plans on sale and of whether a pro subscription is active.
 */
package com.garsazo.domain.storage.billing

import com.garsazo.domain.entity.billing.BillingPlan
import kotlinx.coroutines.flow.Flow

interface BillingRepository {
    fun observeBillingPlans(): Flow<List<BillingPlan>>

    fun observeProSubscription(): Flow<Boolean>
}
