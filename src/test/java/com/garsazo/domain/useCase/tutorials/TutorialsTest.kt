package com.garsazo.domain.useCase.tutorials

import android.os.Looper
import com.garsazo.domain.entity.tutorials.Author
import com.garsazo.domain.entity.tutorials.Caption
import com.garsazo.domain.entity.tutorials.Difficulty
import com.garsazo.domain.entity.tutorials.Paragraph
import com.garsazo.domain.entity.tutorials.TutorialParagraphUiItem.Advertisement
import com.garsazo.domain.entity.tutorials.TutorialParagraphUiItem.TutorialParagraph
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
import org.junit.Assert.assertEquals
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
                          "difficulty": "BEGINNER", "createdDate": 1600000000000,
                          "author": {"id": "a1", "name": "Ann", "imageUrl": "ann.png"}},
                "latches": {"id": "latches", "name": "Latches", "summary": "Memory", "imageUrl": "latches.png",
                            "difficulty": "ADVANCED", "createdDate": 1600000001000}
              },
              "tutorialContent": {
                "gates": {"paragraphs": [
                  {"type": 0, "content": "Gates"},
                  {"type": 1, "content": "A gate combines inputs."},
                  {"type": 3, "url": "and.png", "caption": null},
                  {"type": 2, "content": "a|b|out"},
                  {"type": 3, "url": "or.png", "caption": "OR"}
                ]}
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
    fun `the tutorials list comes from the tutorials collection`() {
        val tutorials = awaitOnMain { ObserveTutorialsUseCase(tutorialsGateway).execute().first() }

        assertEquals(listOf("gates", "latches"), tutorials.map { it.id })
        assertEquals(Author.User("a1", "Ann", "ann.png"), tutorials[0].author)
        assertEquals(Author.None, tutorials[1].author)
        assertEquals(Difficulty.ADVANCED, tutorials[1].difficulty)
        assertEquals(1600000001000L, tutorials[1].createdDate)
    }

    @Test
    fun `the selected tutorial shows its paragraphs, with ads between them only without pro`() {
        val tutorials = awaitOnMain { ObserveTutorialsUseCase(tutorialsGateway).execute().first() }
        awaitOnMain { SelectTutorialUseCase(storage).execute(tutorials[0]) }

        val shown = awaitOnMain { observeTutorial(isPro = false).execute().first() }

        assertEquals(tutorials[0], shown.tutorialInfo)
        assertEquals(
            listOf(
                TutorialParagraph(Paragraph.Header("Gates")),
                TutorialParagraph(Paragraph.Text("A gate combines inputs.")),
                TutorialParagraph(Paragraph.Image("and.png", Caption.None)),
                Advertisement,
                TutorialParagraph(Paragraph.Table("a|b|out")),
                TutorialParagraph(Paragraph.Image("or.png", Caption.Text("OR"))),
            ),
            shown.paragraphs
        )
        val shownToPro = awaitOnMain { observeTutorial(isPro = true).execute().first() }
        assertTrue(shownToPro.paragraphs.none { it == Advertisement })
    }

    @Test
    fun `a tutorial missing from the store ends in the gateway's error`() {
        val missing = awaitOnMain { ObserveTutorialsUseCase(tutorialsGateway).execute().first() }[0].copy(id = "adders")
        awaitOnMain { SelectTutorialUseCase(storage).execute(missing) }

        val error = runCatching { awaitOnMain { observeTutorial(isPro = false).execute().first() } }.exceptionOrNull()

        assertTrue(error.toString(), error is NoSuchDocumentException)
    }

    private fun observeTutorial(isPro: Boolean): ObserveTutorialUseCase {
        val app = RuntimeEnvironment.getApplication()
        val proStorage = SharedPreferencesProSubscriptionStorage(app).apply { setPro(isPro) }
        val billing = PlayStoreBillingRepository(app, RemoteConfigurationRepository(app), proStorage)
        val getTutorial = GetTutorialInfoWithContentUseCase(tutorialsGateway, FirestoreTutorialContentGateway(firestore))
        return ObserveTutorialUseCase(ObserveSelectedTutorial(storage, getTutorial), ObserveProUseCase(billing))
    }

    /**
     * Runs [block] while the main looper delivers the Firestore and task callbacks it waits for.
     */
    @OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
    private fun <T> awaitOnMain(block: suspend () -> T): T {
        val result = GlobalScope.async(Dispatchers.Unconfined) { block() }
        repeat(5000) {
            if (result.isCompleted) return result.getCompleted()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(1)
        }
        throw AssertionError("no result")
    }
}
