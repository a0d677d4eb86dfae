package com.garsazo.domain.useCase.pro

import com.garsazo.domain.entity.billing.BillingPlan
import com.garsazo.domain.storage.billing.BillingRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * The plans the billing service offers; nothing is emitted until it has answered.
 */
class ObserveProPlansUseCase @Inject constructor(private val repository: BillingRepository) {
    fun execute(): Flow<List<BillingPlan>> = repository.observeBillingPlans()
}
