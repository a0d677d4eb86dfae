package com.garsazo.domain.useCase.userSatisfaction.entity

/**
 * How the user feels about the app, the survey's first step. NONE when the survey was closed
 * before that step was answered.
 */
enum class SatisfactionSurveyAnswer {
    POSITIVE,
    NEGATIVE,
    NONE,
}
