/*
 * Tests the satisfaction survey storage and the use cases built on it, wired to a run counter kept
 * in shared preferences. The insert use case records the current run count, so the tests first
 * raise that count through runApp. The show use case decides from the run count and the stored
 * surveys whether a survey is due.
 */
package com.garsazo.database

import com.garsazo.database.satisfactionSurvey.RoomSatisfactionSurveyStorage
import com.garsazo.domain.useCase.appStats.GetAppRunsCountUseCase
import com.garsazo.domain.useCase.appStats.UpdateAppRunsCountUseCase
import com.garsazo.domain.useCase.userSatisfaction.InsertUserSatisfactionSurveyUseCase
import com.garsazo.domain.useCase.userSatisfaction.ShowUserSatisfactionSurveyUseCase
import com.garsazo.domain.useCase.userSatisfaction.entity.SatisfactionSurveyAction
import com.garsazo.domain.useCase.userSatisfaction.entity.SatisfactionSurveyAnswer
import com.garsazo.sharedprefs.SharedPreferencesAppRunsCountStorage
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SatisfactionSurveyTest {

    private val context = RuntimeEnvironment.getApplication()
    private val database = CircuitsDatabaseModule.provideRecentCircuitsDatabase(context)
    private val surveys = RoomSatisfactionSurveyStorage(CircuitsDatabaseModule.providesSatisfactionSurveyDao(database))
    private val runsCount = SharedPreferencesAppRunsCountStorage(context)
    private val getRunsCount = GetAppRunsCountUseCase(runsCount)
    private val updateRunsCount = UpdateAppRunsCountUseCase(runsCount)
    private val insertSurvey = InsertUserSatisfactionSurveyUseCase(surveys, getRunsCount)
    private val showSurvey = ShowUserSatisfactionSurveyUseCase(surveys, getRunsCount)

    @After
    fun closeDatabase() = database.close()

    /**
     * Each call to the update use case counts one app run.
     */
    private suspend fun runApp(times: Int) = repeat(times) { updateRunsCount.execute() }

    @Test
    fun latestSurveyIsObservedWithTheRunCount() = runBlocking {
        assertEquals(null, surveys.observeSatisfactionSurvey().first())
        runApp(2)
        insertSurvey.execute(SatisfactionSurveyAnswer.NEGATIVE, SatisfactionSurveyAction.NONE)
        // Pauses between the two inserts, because the later survey must come back as the latest
        // below.
        Thread.sleep(5)
        runApp(1)
        insertSurvey.execute(SatisfactionSurveyAnswer.POSITIVE, SatisfactionSurveyAction.FEEDBACK)

        val latest = surveys.observeSatisfactionSurvey().first()!!
        assertEquals(SatisfactionSurveyAnswer.POSITIVE, latest.answer)
        assertEquals(SatisfactionSurveyAction.FEEDBACK, latest.action)
        // Two runs before the first survey and one before the second add up, so the second survey
        // records 3.
        assertEquals(3, latest.appRunsCount)
    }

    @Test
    fun surveyIsDueAfterEnoughRunsAndNeverAfterRating() = runBlocking {
        // One run short of FIRST_SURVEY_RUNS the survey is not due, and the next run makes it due.
        runApp(ShowUserSatisfactionSurveyUseCase.FIRST_SURVEY_RUNS - 1)
        assertEquals(false, showSurvey.execute().first())
        runApp(1)
        assertEquals(true, showSurvey.execute().first())

        insertSurvey.execute(SatisfactionSurveyAnswer.NONE, SatisfactionSurveyAction.NONE)
        // Any stored answer, even NONE, holds the survey back until REPEAT_SURVEY_RUNS more runs
        // have passed.
        assertEquals(false, showSurvey.execute().first())
        runApp(ShowUserSatisfactionSurveyUseCase.REPEAT_SURVEY_RUNS)
        assertEquals(true, showSurvey.execute().first())

        insertSurvey.execute(SatisfactionSurveyAnswer.POSITIVE, SatisfactionSurveyAction.RATE)
        runApp(ShowUserSatisfactionSurveyUseCase.REPEAT_SURVEY_RUNS)
        // After a RATE action, the survey stays off even once the repeat interval has passed.
        assertEquals(false, showSurvey.execute().first())
    }
}
