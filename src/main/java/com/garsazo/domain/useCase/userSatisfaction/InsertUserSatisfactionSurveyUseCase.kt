/*
 * Builds one SatisfactionSurvey from the caller's answer and action plus the run count read at
 * save time. ShowUserSatisfactionSurveyUseCase later subtracts that stored count from the current
 * one.
 */
package com.garsazo.domain.useCase.userSatisfaction

import com.garsazo.domain.entity.satisfactionSurvey.SatisfactionSurvey
import com.garsazo.domain.storage.SatisfactionSurveyStorage
import com.garsazo.domain.useCase.appStats.GetAppRunsCountUseCase
import com.garsazo.domain.useCase.userSatisfaction.entity.SatisfactionSurveyAction
import com.garsazo.domain.useCase.userSatisfaction.entity.SatisfactionSurveyAnswer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Stores the user's survey result with the current app run count, which decides when the survey
 * is shown again.
 */
class InsertUserSatisfactionSurveyUseCase @Inject constructor(
    private val satisfactionSurveyStorage: SatisfactionSurveyStorage,
    private val getAppRunsCount: GetAppRunsCountUseCase,
) {
    suspend fun execute(answer: SatisfactionSurveyAnswer, action: SatisfactionSurveyAction) {
        // Only the count is read on Dispatchers.IO. withContext then returns to the caller's
        // context, where the save runs.
        val appRunsCount = withContext(Dispatchers.IO) { getAppRunsCount.execute() }
        satisfactionSurveyStorage.saveSatisfactionSurvey(
            SatisfactionSurvey(answer = answer, action = action, appRunsCount = appRunsCount)
        )
    }
}
