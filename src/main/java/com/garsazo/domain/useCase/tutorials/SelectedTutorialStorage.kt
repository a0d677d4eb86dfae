/*
 * Holds the user's selected tutorial; ObserveSelectedTutorial loads the whole tutorial for each
 * selection.
 */
package com.garsazo.domain.useCase.tutorials

import com.garsazo.domain.entity.tutorials.TutorialInfo
import kotlinx.coroutines.flow.Flow

interface SelectedTutorialStorage {
    suspend fun saveSelectedTutorial(info: TutorialInfo)

    fun observeSelectedTutorial(): Flow<TutorialInfo>
}
