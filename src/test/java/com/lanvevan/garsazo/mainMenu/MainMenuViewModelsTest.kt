/*
 * Drives MainMenuActivityViewModel together with the favourites and recents list view models over
 * one Room database. It checks that rename, favourite, unfavourite and delete calls show up in
 * each model's LiveData. The view models live in a ViewModelStore that tearDown clears before
 * closing the database. awaitValue polls the main looper until a LiveData value passes its test,
 * because storage changes arrive asynchronously. The main menu model is built from real storage,
 * shared-preferences and billing objects.
 */
package com.lanvevan.garsazo.mainMenu

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.garsazo.database.CircuitsDatabaseModule
import com.garsazo.database.circuits.CircuitsStorage
import com.garsazo.database.favoriteCircuits.FavouriteCircuitsStorage
import com.garsazo.database.recentCircuits.RecentCircuitEntity
import com.garsazo.database.recentCircuits.RecentCircuitsStorage
import com.garsazo.database.satisfactionSurvey.RoomSatisfactionSurveyStorage
import com.garsazo.domain.entity.circuits.Circuit
import com.garsazo.domain.useCase.appStats.GetAppRunsCountUseCase
import com.garsazo.domain.useCase.circuits.ObserveUserCircuitsUseCase
import com.garsazo.domain.useCase.pro.ObserveProUseCase
import com.garsazo.domain.useCase.userSatisfaction.ShowUserSatisfactionSurveyUseCase
import com.garsazo.sharedprefs.SharedPreferencesAppRunsCountStorage
import com.garsazo.sharedprefs.SharedPreferencesProSubscriptionStorage
import com.google.gson.JsonObject
import com.lanvevan.garsazo.billing.PlayStoreBillingRepository
import com.lanvevan.garsazo.homePageFragments.favouriteCircuitsFragment.FavouriteCircuitsFragmentViewModel
import com.lanvevan.garsazo.homePageFragments.recentCircuitsFragment.RecentCircuitsFragmentViewModel
import com.lanvevan.garsazo.remoteConfiguration.RemoteConfigurationRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class MainMenuViewModelsTest {

    private val app = RuntimeEnvironment.getApplication()
    private val database = CircuitsDatabaseModule.provideRecentCircuitsDatabase(app)
    private val circuits = CircuitsStorage(CircuitsDatabaseModule.providesCircuitsDao(database))
    private val favourites = FavouriteCircuitsStorage(CircuitsDatabaseModule.providesFavouriteCircuitsDao(database))
    private val recents = RecentCircuitsStorage(CircuitsDatabaseModule.providesRecentCircuitsDao(database))
    private val surveys = RoomSatisfactionSurveyStorage(CircuitsDatabaseModule.providesSatisfactionSurveyDao(database))
    private val runsCount = SharedPreferencesAppRunsCountStorage(app)
    private val viewModels = ViewModelStore()

    @After
    fun tearDown() {
        // Clearing the store calls onCleared and cancels each viewModelScope before the database
        // those models read is closed.
        viewModels.clear()
        database.close()
    }

    /**
     * A view model kept in [viewModels], so that it is cleared after the test.
     */
    private inline fun <reified VM : ViewModel> viewModel(crossinline create: () -> VM): VM =
        ViewModelProvider(viewModels, object : ViewModelProvider.Factory {
            // The cast is unchecked because T is only known to be VM at runtime.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = create() as T
        }).get(VM::class.java)

    private fun mainMenuViewModel() = MainMenuActivityViewModel(
        app,
        circuits,
        favourites,
        ShowUserSatisfactionSurveyUseCase(surveys, GetAppRunsCountUseCase(runsCount)),
        ObserveUserCircuitsUseCase(circuits),
        ObserveProUseCase(PlayStoreBillingRepository(app, RemoteConfigurationRepository(app), SharedPreferencesProSubscriptionStorage(app)))
    )

    /**
     * Observes the LiveData, running the main looper, until its value passes [test].
     */
    private fun <T> LiveData<T>.awaitValue(test: (T) -> Boolean): T {
        // A LiveData with no active observer may never compute a value; this no-op observer keeps
        // it active while polling.
        val observer = Observer<T> {}
        observeForever(observer)
        try {
            // Up to 300 rounds, each idling the main looper and then sleeping 10 ms so work on
            // other threads can finish.
            repeat(300) {
                shadowOf(Looper.getMainLooper()).idle()
                value?.let { if (test(it)) return it }
                Thread.sleep(10)
            }
            // The failure message shows the last value seen, which helps tell a wrong value from
            // no value.
            fail("Unexpected value: $value")
            throw AssertionError()
        } finally {
            // Removed in finally, so a failing wait does not leave the observer attached to a
            // model used later.
            removeObserver(observer)
        }
    }

    @Test
    fun circuitIsListedRenamedMadeFavouriteAndDeleted() {
        // The id returned by insertCircuit is the key for every later rename, favourite and delete
        // call.
        val id = runBlocking {
            circuits.insertCircuit(Circuit(0, "adder-1", false, "Adder", null, JsonObject(), Date(), Date()))
        }
        val mainMenu = viewModel { mainMenuViewModel() }
        val favouritesList = viewModel { FavouriteCircuitsFragmentViewModel(favourites) }
        val recentsList = viewModel { RecentCircuitsFragmentViewModel(recents) }
        mainMenu.userCircuits.awaitValue { list -> list.map { it.name } == listOf("Adder") }

        mainMenu.renameCircuit(id, "Half adder")
        mainMenu.userCircuits.awaitValue { list -> list.map { it.name } == listOf("Half adder") }

        mainMenu.addToFavourites(id)
        // favouriteFrom is non-null while the circuit is a favourite and null again after removal.
        mainMenu.userCircuits.awaitValue { list -> list.single().favouriteFrom != null }
        favouritesList.favouriteCircuits.awaitValue { list -> list.map { it.name } == listOf("Half adder") }
        mainMenu.removeFromFavourites(id)
        favouritesList.favouriteCircuits.awaitValue { it.isEmpty() }
        mainMenu.userCircuits.awaitValue { list -> list.single().favouriteFrom == null }

        // The recent entry is written straight to storage, and the favourite is added again, so
        // the delete below can be seen to empty all three lists.
        runBlocking { recents.saveRecentCircuit(RecentCircuitEntity(id)) }
        recentsList.recentCircuits.awaitValue { list -> list.map { it.id } == listOf(id) }
        mainMenu.addToFavourites(id)
        favouritesList.favouriteCircuits.awaitValue { it.isNotEmpty() }
        mainMenu.deleteCircuit(id)
        mainMenu.userCircuits.awaitValue { it.isEmpty() }
        favouritesList.favouriteCircuits.awaitValue { it.isEmpty() }
        recentsList.recentCircuits.awaitValue { it.isEmpty() }
    }
}
