/*
 * Starts the app through AppRun once per run and checks that the satisfaction survey dialog stays
 * hidden for FIRST_SURVEY_RUNS - 1 starts and appears on the next. It then answers positive and
 * chooses rate. It expects Room to hold the answer, the action and the run count, and an
 * ACTION_VIEW intent to be started. Helpers find the dialog among the nav host's child fragments
 * and click buttons by their visible text.
 */
package com.lanvevan.garsazo.dialogs.satisfactionSurveyDialog

import android.content.Intent
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import com.garsazo.database.CircuitsDatabaseModule
import com.garsazo.database.satisfactionSurvey.RoomSatisfactionSurveyStorage
import com.garsazo.domain.useCase.userSatisfaction.ShowUserSatisfactionSurveyUseCase.Companion.FIRST_SURVEY_RUNS
import com.garsazo.domain.useCase.userSatisfaction.entity.SatisfactionSurveyAction
import com.garsazo.domain.useCase.userSatisfaction.entity.SatisfactionSurveyAnswer
import com.lanvevan.garsazo.AppRun
import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.mainMenu.MainMenuActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SurveyJobTest {

    private val database = CircuitsDatabaseModule.provideRecentCircuitsDatabase(AppRun.app)
    private val surveys = RoomSatisfactionSurveyStorage(CircuitsDatabaseModule.providesSatisfactionSurveyDao(database))

    @After
    fun tearDown() = database.close()

    /**
     * Looks only among the nav host fragment's child fragments. The !! fails the test if the
     * activity has no navHostFragment.
     */
    private fun MainMenuActivity.survey(): SatisfactionSurveyDialog? =
        supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager.fragments
            .filterIsInstance<SatisfactionSurveyDialog>().firstOrNull()

    private fun Fragment.press(textId: Int) {
        val buttons = ArrayList<View>()
        // Matches views by the resource string's text. single() below fails if no button, or more
        // than one, shows that text.
        requireView().findViewsWithText(buttons, getString(textId), View.FIND_VIEWS_WITH_TEXT)
        buttons.filterIsInstance<Button>().single().performClick()
        // Lets the work started by the click run before the next step.
        AppRun.settle(100)
    }

    @Test
    fun theSurveyAsksAfterSomeRunsAndStoresTheAnswer() {
        // Each AppRun.start counts as one app run, so none of these first starts may show the
        // dialog.
        repeat(FIRST_SURVEY_RUNS - 1) {
            val menu = AppRun.start() as MainMenuActivity
            AppRun.settle(200)
            assertNull(menu.survey())
        }
        val menu = AppRun.start() as MainMenuActivity
        AppRun.waitUntil { menu.survey() != null }
        val survey = menu.survey()!!
        survey.press(R.string.satisfaction_survey_positive)
        survey.press(R.string.satisfaction_survey_rate)

        // The answer is written asynchronously after the press, so the storage is polled until its
        // first emission is non-null.
        AppRun.waitUntil { runBlocking { surveys.observeSatisfactionSurvey().first() } != null }
        val stored = runBlocking { surveys.observeSatisfactionSurvey().first() }!!
        assertEquals(
            Triple(SatisfactionSurveyAnswer.POSITIVE, SatisfactionSurveyAction.RATE, FIRST_SURVEY_RUNS),
            Triple(stored.answer, stored.action, stored.appRunsCount)
        )
        // The shadow application records started intents; nextStartedActivity takes the next one,
        // here the intent started by the rate action.
        assertEquals(Intent.ACTION_VIEW, shadowOf(AppRun.app).nextStartedActivity.action)
    }
}
