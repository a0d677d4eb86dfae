/*
 * Exposes the stored favourite circuits as LiveData for the favourites list.
 */
package com.lanvevan.garsazo.homePageFragments.favouriteCircuitsFragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.garsazo.database.favoriteCircuits.FavouriteCircuitsStorage
import com.garsazo.domain.entity.circuits.CircuitMinimal
import javax.inject.Inject

/**
 * asLiveData collects the storage flow only while the LiveData is observed, and stops shortly
 * after the last observer leaves.
 */
class FavouriteCircuitsFragmentViewModel @Inject constructor(
    favouriteCircuitsStorage: FavouriteCircuitsStorage
) : ViewModel() {

    /**
     * The favourite circuits, the newest favourite first.
     */
    val favouriteCircuits: LiveData<List<CircuitMinimal>> = favouriteCircuitsStorage.observeFavouriteCircuits().asLiveData()
}
