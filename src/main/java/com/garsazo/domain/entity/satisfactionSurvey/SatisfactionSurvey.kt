/*
 * Records one satisfaction survey result: the answer, the resulting action, the app run count, and
 * a date that defaults to when the object is created.
 */
package com.garsazo.domain.entity.satisfactionSurvey

import com.garsazo.domain.useCase.userSatisfaction.entity.SatisfactionSurveyAction
import com.garsazo.domain.useCase.userSatisfaction.entity.SatisfactionSurveyAnswer
import java.util.Date

data class SatisfactionSurvey(
    val id: Long = 0,
    var answer: SatisfactionSurveyAnswer,
    var action: SatisfactionSurveyAction,
    var appRunsCount: Int = 0,
    var date: Date = Date(),
)
