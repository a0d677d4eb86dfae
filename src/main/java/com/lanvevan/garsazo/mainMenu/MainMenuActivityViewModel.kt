/*
 * Turns the use cases' flows into LiveData for the menu screens and runs every circuit edit as a
 * coroutine in viewModelScope, so edits still pending when the view model is cleared are
 * cancelled. The survey flow is collected from construction and reduced to one event per rise to
 * true. The circuit and pro streams are collected only while something observes them.
 */
package com.lanvevan.garsazo.mainMenu

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.garsazo.database.circuits.CircuitsStorage
import com.garsazo.database.favoriteCircuits.FavouriteCircuitEntity
import com.garsazo.database.favoriteCircuits.FavouriteCircuitsStorage
import com.garsazo.domain.entity.circuits.CircuitMinimal
import com.garsazo.domain.useCase.circuits.ObserveUserCircuitsUseCase
import com.garsazo.domain.useCase.pro.ObserveProUseCase
import com.garsazo.domain.useCase.userSatisfaction.ShowUserSatisfactionSurveyUseCase
import com.lanvevan.garsazo.util.Consumable
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Shared by the main menu activity and the screens it hosts: the user's circuits and what can be
 * done to one of them, the pro status, and when to ask for the satisfaction survey.
 */
class MainMenuActivityViewModel @Inject constructor(
    application: Application,
    private val circuitsStorage: CircuitsStorage,
    private val favouriteCircuitsStorage: FavouriteCircuitsStorage,
    showUserSatisfactionSurvey: ShowUserSatisfactionSurveyUseCase,
    observeUserCircuits: ObserveUserCircuitsUseCase,
    observePro: ObserveProUseCase
) : AndroidViewModel(application) {

    /**
     * No value is set until the flow first emits, so observers see nothing, rather than an empty
     * list, before then.
     */
    val userCircuits: LiveData<List<CircuitMinimal>> = observeUserCircuits.execute().asLiveData()

    val isPro: LiveData<Boolean> = observePro.observe().asLiveData()

    private val _satisfactionSurveyEvent = MutableLiveData<Consumable<Unit>>()

    /**
     * One event each time the survey becomes due while this view model lives.
     */
    val satisfactionSurveyEvent: LiveData<Consumable<Unit>> = _satisfactionSurveyEvent

    /**
     * Runs on viewModelScope's main dispatcher, which is why the event is set with value rather
     * than postValue.
     */
    init {
        // distinctUntilChanged then filter keeps only rises to true: false, true, true, false,
        // true gives two events, not three.
        showUserSatisfactionSurvey.execute()
            .distinctUntilChanged()
            .filter { it }
            .onEach { _satisfactionSurveyEvent.value = Consumable(Unit) }
            .launchIn(viewModelScope)
    }

    /**
     * Fire-and-forget: no result or failure is reported to the caller.
     */
    fun addToFavourites(circuitId: Long) {
        viewModelScope.launch { favouriteCircuitsStorage.addFavouriteCircuit(FavouriteCircuitEntity(circuitId)) }
    }

    fun removeFromFavourites(circuitId: Long) {
        viewModelScope.launch { favouriteCircuitsStorage.removeFavouriteCircuit(circuitId) }
    }

    fun renameCircuit(circuitId: Long, name: String) {
        viewModelScope.launch { circuitsStorage.renameCircuit(circuitId, name) }
    }

    fun deleteCircuit(circuitId: Long) {
        viewModelScope.launch { circuitsStorage.deleteCircuit(circuitId) }
    }
}
