/*
 * Passes on the tutorials gateway's flow unchanged; each emission is a whole list of tutorial
 * info.
 */
package com.garsazo.domain.useCase.tutorials

import com.garsazo.domain.entity.tutorials.TutorialInfo
import com.garsazo.domain.gateway.TutorialsGateway
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ObserveTutorialsUseCase @Inject constructor(private val tutorialsGateway: TutorialsGateway) {
    fun execute(): Flow<List<TutorialInfo>> = tutorialsGateway.observeTutorials()
}
