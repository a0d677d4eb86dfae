/*
 * Converts the survey answer and action enums to and from text so Room can store them; null passes
 * through unchanged in each direction.
 */
package com.garsazo.database.commonTypeConverters

import androidx.room.TypeConverter
import com.garsazo.domain.useCase.userSatisfaction.entity.SatisfactionSurveyAction
import com.garsazo.domain.useCase.userSatisfaction.entity.SatisfactionSurveyAnswer

/**
 * Stores the survey enums by their constant names.
 */
class SatisfactionSurveyTypeConverters {

    @TypeConverter
    fun fromAnswer(answer: SatisfactionSurveyAnswer?): String? = answer?.name

    /**
     * valueOf throws on a name that no constant has, so renaming a constant makes rows saved under
     * the old name unreadable.
     */
    @TypeConverter
    fun toAnswer(answer: String?): SatisfactionSurveyAnswer? = answer?.let { SatisfactionSurveyAnswer.valueOf(it) }

    @TypeConverter
    fun fromAction(action: SatisfactionSurveyAction?): String? = action?.name

    @TypeConverter
    fun toAction(action: String?): SatisfactionSurveyAction? = action?.let { SatisfactionSurveyAction.valueOf(it) }
}
