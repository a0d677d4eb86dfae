package com.garsazo.domain.useCase.tutorials

import com.garsazo.domain.entity.tutorials.TutorialInfo
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

/**
 * [SelectedTutorialStorage] kept in memory: the selection lasts as long as this instance.
 */
class InMemorySelectedTutorialStorage @Inject constructor() : SelectedTutorialStorage {
    private val selectedTutorial = MutableStateFlow<TutorialInfo?>(null)

    override suspend fun saveSelectedTutorial(info: TutorialInfo) {
        selectedTutorial.value = info
    }

    /**
     * Emits nothing until a tutorial is selected, then the latest selection.
     */
    override fun observeSelectedTutorial(): Flow<TutorialInfo> = selectedTutorial.filterNotNull()
}
