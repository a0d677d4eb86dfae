/*
 * Wraps each plan the use case emits in a ProPlanItem, keeping the order. The result is exposed as
 * LiveData that is collected only while observed.
 */
package com.lanvevan.garsazo.mainMenu.fragments.proFragment.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.garsazo.domain.useCase.pro.ObserveProPlansUseCase
import com.lanvevan.garsazo.mainMenu.fragments.proFragment.ProPlanItem
import kotlinx.coroutines.flow.map
import javax.inject.Inject

/**
 * A plain ViewModel; it needs no Application.
 */
class ProFragmentViewModel @Inject constructor(
    observeProPlans: ObserveProPlansUseCase
) : ViewModel() {

    /**
     * The plans on sale; no value until the billing service has answered.
     */
    val plans: LiveData<List<ProPlanItem>> = observeProPlans.execute()
        .map { plans -> plans.map { ProPlanItem(it) } }
        .asLiveData()
}
