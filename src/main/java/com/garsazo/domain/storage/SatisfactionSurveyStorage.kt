package com.garsazo.domain.storage

import com.garsazo.domain.entity.satisfactionSurvey.SatisfactionSurvey
import kotlinx.coroutines.flow.Flow

/**
 * Storage for app satisfaction survey results.
 */
interface SatisfactionSurveyStorage {

    /**
     * Saves SatisfactionSurvey entity in the storage.
     * @param satisfactionSurvey stores app satisfaction survey results.
     */
    suspend fun saveSatisfactionSurvey(satisfactionSurvey: SatisfactionSurvey)

    /**
     * @return Flow that observes the latest SatisfactionSurvey entity, null while none is stored.
     */
    fun observeSatisfactionSurvey(): Flow<SatisfactionSurvey?>
}
