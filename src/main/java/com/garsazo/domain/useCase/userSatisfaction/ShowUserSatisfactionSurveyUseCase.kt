package com.garsazo.domain.useCase.userSatisfaction

import com.garsazo.domain.storage.SatisfactionSurveyStorage
import com.garsazo.domain.useCase.appStats.GetAppRunsCountUseCase
import com.garsazo.domain.useCase.userSatisfaction.entity.SatisfactionSurveyAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import javax.inject.Inject

/**
 * Tells whether the survey is due: first after FIRST_SURVEY_RUNS runs of the app, then again
 * REPEAT_SURVEY_RUNS runs after the latest answer, unless the user went on to rate the app.
 */
class ShowUserSatisfactionSurveyUseCase @Inject constructor(
    private val satisfactionSurveyStorage: SatisfactionSurveyStorage,
    private val getAppRunsCount: GetAppRunsCountUseCase,
) {
    fun execute(): Flow<Boolean> =
        satisfactionSurveyStorage.observeSatisfactionSurvey()
            .map { latest ->
                val appRunsCount = getAppRunsCount.execute()
                when {
                    latest == null -> appRunsCount >= FIRST_SURVEY_RUNS
                    latest.action == SatisfactionSurveyAction.RATE -> false
                    else -> appRunsCount - latest.appRunsCount >= REPEAT_SURVEY_RUNS
                }
            }
            .flowOn(Dispatchers.IO)

    companion object {
        const val FIRST_SURVEY_RUNS = 5
        const val REPEAT_SURVEY_RUNS = 20
    }
}
