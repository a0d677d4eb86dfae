package com.garsazo.domain.useCase.pro

import com.garsazo.domain.storage.billing.BillingRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Whether the user has pro: the stored status first, then each status the billing service reports.
 */
class ObserveProUseCase @Inject constructor(private val repository: BillingRepository) {
    fun observe(): Flow<Boolean> = repository.observeProSubscription()
}
