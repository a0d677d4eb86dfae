package com.garsazo.domain.storage;

import com.garsazo.domain.entity.satisfactionSurvey.SatisfactionSurvey;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Storage for app satisfaction survey results.
 */
public interface SatisfactionSurveyStorage {

    /**
     * Saves SatisfactionSurvey entity in the storage.
     * @param satisfactionSurvey stores app satisfaction survey results.
     */
    Object saveSatisfactionSurvey(
            SatisfactionSurvey satisfactionSurvey,
            Continuation<? super Unit> $completion
    );

    /**
     * @return Flow that observes SatisfactionSurvey entity.
     */
    Flow<SatisfactionSurvey> observeSatisfactionSurvey();
}
