package com.garsazo.database.appDatabase.satisfactionSurvey;

import com.garsazo.database.satisfactionSurvey.SatisfactionSurveyEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface SatisfactionSurveyDao {

    // Emits the most recent survey entry, or null when none is stored.
    Flow<SatisfactionSurveyEntity> getLatest();

    /**
     * Suspend function as seen from Java: it may return the coroutine-suspended marker, and the
     * continuation later resumes with Unit once the row is written.
     */
    Object insert(SatisfactionSurveyEntity satisfactionSurveyEntity, Continuation<? super Unit> continuation);
}
