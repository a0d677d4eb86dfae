/*
 * Observes all tutorials and loads one tutorial's info, given its id as path.
 */
package com.garsazo.domain.gateway

import com.garsazo.domain.entity.tutorials.TutorialInfo
import kotlinx.coroutines.flow.Flow

interface TutorialsGateway {
    fun observeTutorials(): Flow<List<TutorialInfo>>

    suspend fun loadTutorialInfo(path: String): TutorialInfo
}
