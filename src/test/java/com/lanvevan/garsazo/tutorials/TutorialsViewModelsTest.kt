/*
 * Tests the tutorials list and tutorial view models against a FirebaseFirestore instance whose
 * data comes from a JSON file named by a system property. Both view models share one in-memory
 * selection. onTutorialClicked on the list model stores the pick, and the tutorial model builds
 * its rows from it. Results arrive on the main looper, so every wait runs through awaitMain. Each
 * test sets the store file before building view models from it.
 */
package com.lanvevan.garsazo.tutorials

import android.os.Looper
import com.garsazo.domain.entity.tutorials.Author
import com.garsazo.domain.entity.tutorials.Caption
import com.garsazo.domain.entity.tutorials.Difficulty
import com.garsazo.domain.entity.tutorials.Paragraph
import com.garsazo.domain.entity.tutorials.TutorialInfo
import com.garsazo.domain.entity.tutorials.TutorialParagraphUiItem
import com.garsazo.domain.entity.tutorials.TutorialParagraphUiItem.Advertisement
import com.garsazo.domain.entity.tutorials.TutorialParagraphUiItem.TutorialInfoCard
import com.garsazo.domain.entity.tutorials.TutorialParagraphUiItem.TutorialParagraph
import com.garsazo.domain.gateway.FirestoreTutorialContentGateway
import com.garsazo.domain.gateway.FirestoreTutorialGateway
import com.garsazo.domain.useCase.pro.ObserveProUseCase
import com.garsazo.domain.useCase.tutorials.GetTutorialInfoWithContentUseCase
import com.garsazo.domain.useCase.tutorials.InMemorySelectedTutorialStorage
import com.garsazo.domain.useCase.tutorials.ObserveSelectedTutorial
import com.garsazo.domain.useCase.tutorials.ObserveTutorialUseCase
import com.garsazo.domain.useCase.tutorials.ObserveTutorialsUseCase
import com.garsazo.domain.useCase.tutorials.SelectTutorialUseCase
import com.garsazo.sharedprefs.SharedPreferencesProSubscriptionStorage
import com.google.firebase.firestore.FirebaseFirestore
import com.lanvevan.garsazo.billing.PlayStoreBillingRepository
import com.lanvevan.garsazo.remoteConfiguration.RemoteConfigurationRepository
import com.lanvevan.garsazo.tutorials.list.TutorialsListFragmentViewModel
import com.lanvevan.garsazo.tutorials.tutorial.TutorialFragmentViewModel
import com.lanvevan.garsazo.util.UiError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TutorialsViewModelsTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val firestore = FirebaseFirestore.getInstance()
    private val tutorialsGateway = FirestoreTutorialGateway(firestore)
    /**
     * Shared by listViewModel and tutorialViewModel, which is how a click in one reaches the
     * other.
     */
    private val selection = InMemorySelectedTutorialStorage()

    @After
    fun clearStoreFile() {
        System.clearProperty(FirebaseFirestore.FILE_PROPERTY)
    }

    /**
     * Writes the JSON to a new file in the temporary folder and makes it the store that Firestore
     * reads.
     */
    private fun useStoreFile(json: String) {
        val file = folder.newFile("firestore.json").apply { writeText(json) }
        System.setProperty(FirebaseFirestore.FILE_PROPERTY, file.path)
    }

    private fun listViewModel() =
        TutorialsListFragmentViewModel(ObserveTutorialsUseCase(tutorialsGateway), SelectTutorialUseCase(selection))

    /**
     * The pro flag is written to shared preferences before the billing repository that reports it
     * is built.
     */
    private fun tutorialViewModel(isPro: Boolean): TutorialFragmentViewModel {
        val app = RuntimeEnvironment.getApplication()
        val proStorage = SharedPreferencesProSubscriptionStorage(app).apply { setPro(isPro) }
        val billing = PlayStoreBillingRepository(app, RemoteConfigurationRepository(app), proStorage)
        val getTutorial = GetTutorialInfoWithContentUseCase(tutorialsGateway, FirestoreTutorialContentGateway(firestore))
        return TutorialFragmentViewModel(ObserveTutorialUseCase(ObserveSelectedTutorial(selection, getTutorial), ObserveProUseCase(billing)))
    }

    /** Runs the main looper, which delivers the store's results, until [done]. */
    private fun awaitMain(done: () -> Boolean) {
        // Up to 2000 rounds of idling and a 2 ms sleep, so the wait gives up after at least about
        // 4 s of sleeping.
        repeat(2000) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(2)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun tutorialsListIsLoadedFromTheStore() {
        useStoreFile(STORE)
        val viewModel = listViewModel()
        var tutorials: List<TutorialInfo>? = null
        viewModel.tutorials.observeForever { tutorials = it }
        // Loading is already true just after the first observer attaches.
        assertEquals(true, viewModel.loading.value)

        awaitMain { tutorials != null }
        assertEquals(listOf("gates", "latches"), tutorials!!.map { it.id })
        // A stored author object becomes Author.User.
        assertEquals(Author.User("a1", "Ann", "ann.png"), tutorials!![0].author)
        // A tutorial with no author field gets Author.None.
        assertEquals(Author.None, tutorials!![1].author)
        assertEquals(Difficulty.ADVANCED, tutorials!![1].difficulty)
        // createdDate comes through as epoch milliseconds in a Long.
        assertEquals(1600000001000L, tutorials!![1].createdDate)
        assertEquals(false, viewModel.loading.value)
        assertEquals(UiError.NoError, viewModel.error.value)
    }

    @Test
    fun aStoreThatCannotBeReadShowsAnError() {
        // Names a file that does not exist in the folder, so the store cannot be read.
        System.setProperty(FirebaseFirestore.FILE_PROPERTY, folder.root.resolve("missing.json").path)
        val viewModel = listViewModel()
        var tutorials: List<TutorialInfo>? = null
        viewModel.tutorials.observeForever { tutorials = it }

        awaitMain { viewModel.error.value is UiError.Error }
        assertEquals(false, viewModel.loading.value)
        // No list is published when loading fails.
        assertNull(tutorials)
    }

    @Test
    fun selectedTutorialHasAdRowsOnlyWithoutPro() {
        val (list, gates) = clickTutorial(0)
        // The click also posts a navigation event, which can be consumed once.
        assertTrue(list.navigationEvent.value?.consume() != null)

        // Type codes in STORE are 0 header, 1 text, 2 table and 3 image. A null caption becomes
        // Caption.None and a string becomes Caption.Text.
        val paragraphs = listOf(
            TutorialParagraph(Paragraph.Header("Gates")),
            TutorialParagraph(Paragraph.Text("A gate combines inputs.")),
            TutorialParagraph(Paragraph.Image("and.png", Caption.None)),
            TutorialParagraph(Paragraph.Table("a|b|out")),
            TutorialParagraph(Paragraph.Image("or.png", Caption.Text("OR"))),
        )
        val card = TutorialInfoCard(gates)
        // Without pro, one Advertisement row follows the first three paragraphs: card, header,
        // text, image, ad, table, image.
        assertEquals(listOf(card) + paragraphs.take(3) + Advertisement + paragraphs.drop(3), rowsOf(tutorialViewModel(isPro = false)))
        // With pro, the card is followed only by the paragraphs.
        assertEquals(listOf(card) + paragraphs, rowsOf(tutorialViewModel(isPro = true)))
    }

    @Test
    fun tutorialContentWithoutParagraphsShowsAnError() {
        // The "latches" content has no paragraphs, only a draft flag.
        clickTutorial(1)
        val viewModel = tutorialViewModel(isPro = true)
        // An observer is needed for loading to start.
        viewModel.paragraphs.observeForever { }
        awaitMain { viewModel.error.value is UiError.Error }
        assertEquals(false, viewModel.loading.value)
    }

    /** Loads the list from the store and clicks the tutorial at [index], which selects it. */
    private fun clickTutorial(index: Int): Pair<TutorialsListFragmentViewModel, TutorialInfo> {
        useStoreFile(STORE)
        val list = listViewModel()
        var tutorials: List<TutorialInfo>? = null
        list.tutorials.observeForever { tutorials = it }
        awaitMain { tutorials != null }
        // Stores the selection that the tutorial view model will read.
        list.onTutorialClicked(tutorials!![index])
        return list to tutorials!![index]
    }

    /**
     * Observes rows until the first list arrives and checks that loading has ended.
     */
    private fun rowsOf(viewModel: TutorialFragmentViewModel): List<TutorialParagraphUiItem> {
        var rows: List<TutorialParagraphUiItem>? = null
        viewModel.paragraphs.observeForever { rows = it }
        awaitMain { rows != null }
        assertEquals(false, viewModel.loading.value)
        return rows!!
    }

    private companion object {
        /**
         * Two tutorials: "gates" with an author and five paragraphs, and "latches" with no author
         * and content that holds no paragraphs.
         */
        val STORE = """
            {
              "tutorials": {
                "gates": {"id": "gates", "name": "Gates", "summary": "AND, OR", "imageUrl": "gates.png",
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
                ]},
                "latches": {"draft": true}
              }
            }
        """.trimIndent()
    }
}
