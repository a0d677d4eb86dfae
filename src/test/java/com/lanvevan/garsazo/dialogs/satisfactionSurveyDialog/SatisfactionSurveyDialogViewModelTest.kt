/*
 * Builds SatisfactionSurveyDialogViewModel over a real Room database and a shared-preferences run
 * counter, calls its answer, action and close methods, and reads back what was stored. The view
 * model writes asynchronously, so latestSurvey polls by idling the main looper and taking the
 * first emission of the storage flow. The stored record holds the answer, the action and the run
 * count read at insert time. The run count is raised with UpdateAppRunsCountUseCase before the
 * answer is given.
 */
package com.lanvevan.garsazo.dialogs.satisfactionSurveyDialog

import android.os.Looper
import com.garsazo.database.CircuitsDatabaseModule
import com.garsazo.database.satisfactionSurvey.RoomSatisfactionSurveyStorage
import com.garsazo.domain.entity.satisfactionSurvey.SatisfactionSurvey
import com.garsazo.domain.useCase.appStats.GetAppRunsCountUseCase
import com.garsazo.domain.useCase.appStats.UpdateAppRunsCountUseCase
import com.garsazo.domain.useCase.userSatisfaction.InsertUserSatisfactionSurveyUseCase
import com.garsazo.domain.useCase.userSatisfaction.entity.SatisfactionSurveyAction
import com.garsazo.domain.useCase.userSatisfaction.entity.SatisfactionSurveyAnswer
import com.garsazo.sharedprefs.SharedPreferencesAppRunsCountStorage
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SatisfactionSurveyDialogViewModelTest {

    private val context = RuntimeEnvironment.getApplication()
    private val database = CircuitsDatabaseModule.provideRecentCircuitsDatabase(context)
    private val surveys = RoomSatisfactionSurveyStorage(CircuitsDatabaseModule.providesSatisfactionSurveyDao(database))
    private val runsCount = SharedPreferencesAppRunsCountStorage(context)
    private val viewModel =
        SatisfactionSurveyDialogViewModel(InsertUserSatisfactionSurveyUseCase(surveys, GetAppRunsCountUseCase(runsCount)))

    /**
     * JUnit makes a new test instance for each method, so each test opens its own database and
     * must close it here.
     */
    @After
    fun closeDatabase() = database.close()

    /** The view model stores on the main thread's scope: run it until the survey is written. */
    private fun latestSurvey(): SatisfactionSurvey {
        // Up to 200 rounds, each idling the looper and then sleeping 10 ms, before the test fails.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // A null first emission means nothing is stored yet, so the loop goes on; a survey
            // returns straight out of latestSurvey through the inline let.
            runBlocking { surveys.observeSatisfactionSurvey().first() }?.let { return it }
            Thread.sleep(10)
        }
        fail("no survey stored")
        // Kotlin sees Assert.fail as returning Unit, so this throw is what satisfies the
        // SatisfactionSurvey return type.
        throw AssertionError()
    }

    @Test
    fun answerAndActionAreStoredOnceWithTheRunCount() {
        // Seven increments before the answer, so the survey should record appRunsCount 7, as
        // asserted below.
        runBlocking { repeat(7) { UpdateAppRunsCountUseCase(runsCount).execute() } }

        viewModel.onFeelingAnswered(SatisfactionSurveyAnswer.NEGATIVE)
        assertEquals(SatisfactionSurveyAnswer.NEGATIVE, viewModel.answerEvent.value?.consume())
        viewModel.onActionChosen(SatisfactionSurveyAction.FEEDBACK)
        assertEquals(SatisfactionSurveyAction.FEEDBACK, viewModel.actionEvent.value?.consume())

        val stored = latestSurvey()
        assertEquals(SatisfactionSurveyAnswer.NEGATIVE, stored.answer)
        assertEquals(SatisfactionSurveyAction.FEEDBACK, stored.action)
        assertEquals(7, stored.appRunsCount)

        // The dialog closing after the action stores nothing more.
        Thread.sleep(5)
        // The close comes after the action has been stored, and the re-read must still show
        // FEEDBACK rather than NONE.
        viewModel.onSurveyClosed()
        Thread.sleep(50)
        assertEquals(SatisfactionSurveyAction.FEEDBACK, latestSurvey().action)
    }

    @Test
    fun closingTheDialogStoresTheAnswerWithoutAction() {
        // No action is chosen before the close, so the stored record pairs the answer with action
        // NONE.
        viewModel.onFeelingAnswered(SatisfactionSurveyAnswer.POSITIVE)
        viewModel.onSurveyClosed()

        val stored = latestSurvey()
        assertEquals(SatisfactionSurveyAnswer.POSITIVE, stored.answer)
        assertEquals(SatisfactionSurveyAction.NONE, stored.action)
    }
}
