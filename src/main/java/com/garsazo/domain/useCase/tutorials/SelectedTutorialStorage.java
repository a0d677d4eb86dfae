package com.garsazo.domain.useCase.tutorials;

import com.garsazo.domain.entity.tutorials.TutorialInfo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface SelectedTutorialStorage {
    /**
     * Kotlin suspend function saving the chosen tutorial; returns Unit or the suspension marker.
     */
    Object saveSelectedTutorial(
            TutorialInfo info, Continuation<? super Unit> $completion
    );
    Flow<TutorialInfo> observeSelectedTutorial();
}
