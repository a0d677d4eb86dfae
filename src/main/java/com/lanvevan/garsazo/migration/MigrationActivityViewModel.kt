/*
 * Holds the screen state for moving stored files out to external storage: it exposes the
 * migration's status, a loading flag, and a call that starts the export and returns its job.
 */
package com.lanvevan.garsazo.migration

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job

class MigrationActivityViewModel @Inject constructor(
    private val filesStorageMigration: FilesStorageMigration
) : ViewModel() {

    val migrationStatus = filesStorageMigration.status
    val loading = MutableLiveData<Boolean>()

    fun migrate(): Job = filesStorageMigration.exportToExternal()
}
