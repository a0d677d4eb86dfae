/*
 * Row form of a satisfaction survey answer, with the app run count and the time it was given.
 * Answer and action are stored by constant name through SatisfactionSurveyTypeConverters, and date
 * orders the rows when the DAO picks the latest one.
 */
package com.garsazo.database.satisfactionSurvey

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.garsazo.domain.entity.satisfactionSurvey.SatisfactionSurvey
import com.garsazo.domain.useCase.userSatisfaction.entity.SatisfactionSurveyAction
import com.garsazo.domain.useCase.userSatisfaction.entity.SatisfactionSurveyAnswer
import java.util.Date

/**
 * An id of 0 lets Room generate the key, so each new survey adds a row.
 */
@Entity(tableName = "satisfactionSurvey")
data class SatisfactionSurveyEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val answer: SatisfactionSurveyAnswer,
    val action: SatisfactionSurveyAction,
    val appRunsCount: Int,
    val date: Date,
) {
    fun toSatisfactionSurvey(): SatisfactionSurvey = SatisfactionSurvey(
        id = id,
        answer = answer,
        action = action,
        appRunsCount = appRunsCount,
        date = date,
    )

    companion object {
        // The id is copied as it is, so a survey that is read back and saved again replaces its
        // own row.
        fun fromSatisfactionSurvey(satisfactionSurvey: SatisfactionSurvey): SatisfactionSurveyEntity = SatisfactionSurveyEntity(
            id = satisfactionSurvey.id,
            answer = satisfactionSurvey.answer,
            action = satisfactionSurvey.action,
            appRunsCount = satisfactionSurvey.appRunsCount,
            date = satisfactionSurvey.date,
        )
    }
}
