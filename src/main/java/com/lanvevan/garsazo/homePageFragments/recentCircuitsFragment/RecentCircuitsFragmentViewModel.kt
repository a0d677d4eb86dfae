/*
 * Exposes the recently opened circuits as LiveData for the recent list.
 */
package com.lanvevan.garsazo.homePageFragments.recentCircuitsFragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.garsazo.database.recentCircuits.RecentCircuitsStorage
import com.garsazo.domain.entity.circuits.CircuitMinimal
import javax.inject.Inject

/**
 * asLiveData collects the storage flow only while the LiveData is observed, and stops shortly
 * after the last observer leaves.
 */
class RecentCircuitsFragmentViewModel @Inject constructor(
    recentCircuitsStorage: RecentCircuitsStorage
) : ViewModel() {

    /**
     * The circuits opened last, newest first.
     */
    val recentCircuits: LiveData<List<CircuitMinimal>> = recentCircuitsStorage.observeRecentCircuits().asLiveData()
}
