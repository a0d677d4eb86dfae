/*
 * Starts the app twice and checks both times that start lands on the main menu. The three demo
 * circuits are stored only once. On the first start they also appear among favourites and recents.
 * The run counter reads 2 afterwards.
 */
package com.lanvevan.garsazo.splashScreen

import com.garsazo.database.CircuitsDatabaseModule
import com.garsazo.database.circuits.CircuitsStorage
import com.garsazo.database.favoriteCircuits.FavouriteCircuitsStorage
import com.garsazo.database.recentCircuits.RecentCircuitsStorage
import com.garsazo.sharedprefs.SharedPreferencesAppRunsCountStorage
import com.lanvevan.garsazo.AppRun
import com.lanvevan.garsazo.mainMenu.MainMenuActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {

    /**
     * Opens the app's circuits database so the test can read what start stored.
     */
    private val database = CircuitsDatabaseModule.provideRecentCircuitsDatabase(AppRun.app)
    private val circuits = CircuitsStorage(CircuitsDatabaseModule.providesCircuitsDao(database))

    @After
    fun tearDown() = database.close()

    /**
     * Names from the first emission of the circuits flow, in the order it gives them.
     */
    private fun circuitNames() = runBlocking { circuits.observeCircuits().first().map { it.name } }

    @Test
    fun startReachesTheMainMenuAndLoadsTheDemoCircuitsOnce() {
        assertTrue(AppRun.start() is MainMenuActivity)
        val demos = listOf("Demo", "Demo Ic", "Speaker Demo")
        // Seeding finishes after start returns, so this polls until the stored names equal the
        // demo list in that order.
        AppRun.waitUntil { circuitNames() == demos }
        runBlocking {
            val favourites = FavouriteCircuitsStorage(CircuitsDatabaseModule.providesFavouriteCircuitsDao(database))
            val recents = RecentCircuitsStorage(CircuitsDatabaseModule.providesRecentCircuitsDao(database))
            // Sorted, because the order of favourites and recents is not what is checked.
            assertEquals(demos, favourites.observeFavouriteCircuits().first().map { it.name }.sorted())
            assertEquals(demos, recents.observeRecentCircuits().first().map { it.name }.sorted())
        }

        assertTrue(AppRun.start() is MainMenuActivity)
        // Lets any work from the second start run before the counts are checked. An unchanged list
        // means no duplicates.
        AppRun.settle()
        assertEquals(demos, circuitNames())
        assertEquals(2, SharedPreferencesAppRunsCountStorage(AppRun.app).getRunCount())
    }
}
