/*
 * Reads the stored app run count synchronously, on whichever thread calls execute.
 */
package com.garsazo.domain.useCase.appStats

import com.garsazo.domain.storage.AppRunsCountStorage
import javax.inject.Inject

class GetAppRunsCountUseCase @Inject constructor(
    private val appRunsCountStorage: AppRunsCountStorage
) {
    fun execute(): Int = appRunsCountStorage.runCount
}
