package com.garsazo.domain.gateway;

import com.garsazo.domain.entity.tutorials.TutorialInfo;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface TutorialsGateway {
    Flow<List<TutorialInfo>> observeTutorials();
    /**
     * Kotlin suspend function; returns the TutorialInfo at path or the suspension marker.
     */
    Object loadTutorialInfo(String path, Continuation<? super TutorialInfo> $completion);
}
