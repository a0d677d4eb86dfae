package com.garsazo.domain.useCase.tutorials

import com.garsazo.domain.entity.tutorials.Tutorial
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The whole tutorial (info and paragraphs) of each selection, loaded when it is selected.
 */
class ObserveSelectedTutorial @Inject constructor(
    private val storage: SelectedTutorialStorage,
    private val getTutorialInfoWithContent: GetTutorialInfoWithContentUseCase
) {
    fun execute(): Flow<Tutorial> = storage.observeSelectedTutorial()
        .map { getTutorialInfoWithContent.execute(it.id) }
}
