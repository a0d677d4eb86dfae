/*
 * Checks that observing a selected tutorial with no document in Firestore fails with
 * NoSuchDocumentException. Before each test a system property points Firestore at a JSON file that
 * holds one tutorial, and the property is cleared after the test. The test lists the tutorials,
 * selects a copy of the first one under another id, then builds the observe use case on the same
 * gateway and selection storage and reads from it. Each suspending call goes through awaitOnMain,
 * which keeps the Robolectric main looper running while it waits.
 */
package com.garsazo.domain.useCase.tutorials

import android.os.Looper
import com.garsazo.domain.exceptions.NoSuchDocumentException
import com.garsazo.domain.gateway.FirestoreTutorialContentGateway
import com.garsazo.domain.gateway.FirestoreTutorialGateway
import com.garsazo.domain.useCase.pro.ObserveProUseCase
import com.garsazo.sharedprefs.SharedPreferencesProSubscriptionStorage
import com.google.firebase.firestore.FirebaseFirestore
import com.lanvevan.garsazo.billing.PlayStoreBillingRepository
import com.lanvevan.garsazo.remoteConfiguration.RemoteConfigurationRepository
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TutorialsTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val firestore = FirebaseFirestore.getInstance()
    private val tutorialsGateway = FirestoreTutorialGateway(firestore)
    private val storage = InMemorySelectedTutorialStorage()

    @Before
    fun pointFirestoreAtFile() {
        val file = folder.newFile("firestore.json")
        file.writeText(
            """
            {
              "tutorials": {
                "gates": {"id": "gates", "name": "Gates", "summary": "AND, OR, NOT", "imageUrl": "gates.png",
                          "difficulty": "BEGINNER", "createdDate": 1600000000000}
              }
            }
            """.trimIndent()
        )
        System.setProperty(FirebaseFirestore.FILE_PROPERTY, file.path)
    }

    @After
    fun clearFirestoreFile() {
        System.clearProperty(FirebaseFirestore.FILE_PROPERTY)
    }

    @Test
    fun `a tutorial missing from the store ends in the gateway's error`() {
        // The store holds only gates, so a copy of it with the id adders is a tutorial whose
        // document does not exist.
        val missing = awaitOnMain { ObserveTutorialsUseCase(tutorialsGateway).execute().first() }[0].copy(id = "adders")
        awaitOnMain { SelectTutorialUseCase(storage).execute(missing) }

        // runCatching turns the failure into a value, after awaitOnMain has rethrown it from
        // getCompleted.
        val error = runCatching { awaitOnMain { observeTutorial().execute().first() } }.exceptionOrNull()

        assertTrue(error.toString(), error is NoSuchDocumentException)
    }

    private fun observeTutorial(): ObserveTutorialUseCase {
        val app = RuntimeEnvironment.getApplication()
        // ObserveProUseCase needs a billing repository, which is built here on the test
        // application.
        val billing = PlayStoreBillingRepository(app, RemoteConfigurationRepository(app), SharedPreferencesProSubscriptionStorage(app))
        val getTutorial = GetTutorialInfoWithContentUseCase(tutorialsGateway, FirestoreTutorialContentGateway(firestore))
        return ObserveTutorialUseCase(ObserveSelectedTutorial(storage, getTutorial), ObserveProUseCase(billing))
    }

    /**
     * Runs [block] while the main looper delivers the Firestore and task callbacks it waits for.
     */
    @OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
    private fun <T> awaitOnMain(block: suspend () -> T): T {
        // Unconfined starts the block on this thread and runs it up to its first suspension; the
        // rest runs wherever its callbacks resume it.
        val result = GlobalScope.async(Dispatchers.Unconfined) { block() }
        // Waits at most 5000 rounds, each idling the main looper and then sleeping 1 ms, which is
        // about five seconds plus the idle time, before giving up.
        repeat(5000) {
            // getCompleted returns the block's value, or throws the block's exception if it
            // failed.
            if (result.isCompleted) return result.getCompleted()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(1)
        }
        throw AssertionError("no result")
    }
}
