/*
 * Saves the chosen tutorial in SelectedTutorialStorage; observers of that same storage then
 * receive it.
 */
package com.garsazo.domain.useCase.tutorials

import com.garsazo.domain.entity.tutorials.TutorialInfo
import javax.inject.Inject

class SelectTutorialUseCase @Inject constructor(private val storage: SelectedTutorialStorage) {
    suspend fun execute(tutorialInfo: TutorialInfo) {
        storage.saveSelectedTutorial(tutorialInfo)
    }
}
