package com.garsazo.database.appDatabase.satisfactionSurvey

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.garsazo.database.satisfactionSurvey.SatisfactionSurveyEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface SatisfactionSurveyDao {

    // Emits the most recent survey entry, or null when none is stored.
    @Query("SELECT * FROM satisfactionSurvey ORDER BY date DESC LIMIT 1")
    fun getLatest(): Flow<SatisfactionSurveyEntity?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(satisfactionSurveyEntity: SatisfactionSurveyEntity)
}
