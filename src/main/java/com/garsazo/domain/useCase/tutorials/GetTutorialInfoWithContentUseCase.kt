package com.garsazo.domain.useCase.tutorials

import com.garsazo.domain.entity.tutorials.Tutorial
import com.garsazo.domain.gateway.TutorialContentGateway
import com.garsazo.domain.gateway.TutorialsGateway
import javax.inject.Inject

/**
 * Loads a tutorial's info and then its paragraphs; a failure of either load is thrown to the caller.
 */
class GetTutorialInfoWithContentUseCase @Inject constructor(
    private val tutorialsGateway: TutorialsGateway,
    private val tutorialContentGateway: TutorialContentGateway
) {
    suspend fun execute(tutorialId: String): Tutorial {
        val info = tutorialsGateway.loadTutorialInfo(tutorialId)
        val paragraphs = tutorialContentGateway.loadParagraphs(tutorialId)
        return Tutorial(info, paragraphs)
    }
}
