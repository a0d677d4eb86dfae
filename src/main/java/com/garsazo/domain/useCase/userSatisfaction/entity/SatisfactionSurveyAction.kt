package com.garsazo.domain.useCase.userSatisfaction.entity

/**
 * What the user agreed to after answering: rate the app, send feedback, or neither.
 */
enum class SatisfactionSurveyAction {
    RATE,
    FEEDBACK,
    NONE,
}
