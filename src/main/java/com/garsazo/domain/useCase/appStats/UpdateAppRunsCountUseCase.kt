/*
 * Increments the stored app run count by one.
 */
package com.garsazo.domain.useCase.appStats

import com.garsazo.domain.storage.AppRunsCountStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Counts one more run of the app.
 */
class UpdateAppRunsCountUseCase @Inject constructor(
    private val appRunsCountStorage: AppRunsCountStorage
) {
    /**
     * Switches to the IO dispatcher, so callers on the main thread can await the storage write.
     */
    suspend fun execute() = withContext(Dispatchers.IO) {
        appRunsCountStorage.incrementRunCount()
    }
}
