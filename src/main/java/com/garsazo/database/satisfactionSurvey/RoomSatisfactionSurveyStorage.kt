/*
 * Implements SatisfactionSurveyStorage over Room, converting between the domain SatisfactionSurvey
 * and its table row in each direction.
 */
package com.garsazo.database.satisfactionSurvey

import com.garsazo.database.appDatabase.satisfactionSurvey.SatisfactionSurveyDao
import com.garsazo.domain.entity.satisfactionSurvey.SatisfactionSurvey
import com.garsazo.domain.storage.SatisfactionSurveyStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class RoomSatisfactionSurveyStorage @Inject constructor(
    private val satisfactionSurveyDao: SatisfactionSurveyDao
) : SatisfactionSurveyStorage {

    override suspend fun saveSatisfactionSurvey(satisfactionSurvey: SatisfactionSurvey) {
        // The insert replaces on conflict: a survey with id 0 becomes a new row, and one with an
        // existing id overwrites that row.
        satisfactionSurveyDao.insert(SatisfactionSurveyEntity.fromSatisfactionSurvey(satisfactionSurvey))
    }

    override fun observeSatisfactionSurvey(): Flow<SatisfactionSurvey?> {
        // A null from the DAO, meaning no survey is stored yet, stays null instead of being
        // mapped.
        return satisfactionSurveyDao.getLatest()
            .map { it?.toSatisfactionSurvey() }
            .flowOn(Dispatchers.IO)
    }
}
