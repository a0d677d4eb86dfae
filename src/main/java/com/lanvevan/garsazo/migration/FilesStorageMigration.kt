/*
 * Backs up each legacy circuit file from the app's private files directory into a timestamped
 * Documents folder, converts it through CircuitFileImport and stores the result as a circuit, a
 * recent entry and, for the first four, a favourite. exportToExternal runs this on a background
 * coroutine and reports through status: Fail on low space or any exception, InProgress after each
 * file, then Done. Originals are deleted only after their backup exists.
 */
package com.lanvevan.garsazo.migration

import android.content.Context
import android.os.Environment
import android.os.StatFs
import androidx.lifecycle.MutableLiveData
import com.garsazo.database.favoriteCircuits.FavouriteCircuitEntity
import com.garsazo.database.favoriteCircuits.FavouriteCircuitsStorage
import com.garsazo.database.recentCircuits.RecentCircuitEntity
import com.garsazo.database.recentCircuits.RecentCircuitsStorage
import com.garsazo.domain.storage.CircuitRepositoryDomainInterface
import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.ioManagers.externalIO.CircuitFileImport
import com.lanvevan.garsazo.nux.FlagsManager
import java.io.File
import java.util.Date
import javax.inject.Inject
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FilesStorageMigration @Inject constructor(val context: Context,
                                                private val circuitsRepository: CircuitRepositoryDomainInterface,
                                                private val favouriteCircuitsStorage: FavouriteCircuitsStorage,
                                                private val recentCircuitsStorage: RecentCircuitsStorage,
                                                private val flagsManager: FlagsManager
) {
    private val job = Job()
    /**
     * Default-dispatcher scope keeps file copying and database inserts off the main thread, which
     * is why status is updated with postValue.
     */
    private val scope = CoroutineScope(Dispatchers.Default + job)
    private val backupName = context.getString(R.string.app_name) + " Backup"

    val status = MutableLiveData<MigrationStatus>()

    /**
     * Rounds up: 1 of 3 files gives ceil(33.33) = 34, and 3 of 3 gives 100. It is called only
     * after a file is handled, so total is never zero here.
     */
    private fun percentOf(count: Int, total: Int): Int = ceil(count.toFloat() / total * 100).toInt()

    private fun hasEnoughSpace(bytes: Long): Boolean {
        val stat = StatFs(Environment.getExternalStorageDirectory().path)
        val availableSpace = stat.availableBytes
        return availableSpace > bytes
    }

    private fun listCircuitFiles(): List<File> {
        val filesToMigrate = arrayListOf<File>()
        context.filesDir.listFiles()?.forEach {
            // Matches by substring anywhere in the name, not by extension, so both spellings are
            // picked up.
            if (it.name.contains("slj") || it.name.contains("slij")) {
                filesToMigrate.add(it)
            }
        }
        return filesToMigrate
    }

    private fun resetFlags() {
        flagsManager.createTutorialFlag()
        flagsManager.createMigrationFlag()
    }

    fun exportToExternal(): Job = scope.launch {
        val filesToMigrate = listCircuitFiles()
        // Total bytes of the originals, checked against free external storage before anything is
        // copied.
        val totalSize = filesToMigrate.sumOf { it.length() }

        if (!hasEnoughSpace(totalSize)) {
            val noSpaceErrorMessage = context.getString(R.string.no_enough_space_available)
            status.postValue(MigrationStatus.Fail(noSpaceErrorMessage))
            return@launch
        }

        val circuitImport = CircuitFileImport(context)
        val totalFiles = filesToMigrate.size

        try {
            var currentFileIndex = 0

            val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
            // Millisecond timestamp subfolder keeps each run's backup apart from earlier runs.
            val backupFolder = File(directory, "$backupName/${Date().time}")
            backupFolder.mkdirs()

            filesToMigrate.forEach { originalFile ->
                val backupFile = File(backupFolder, originalFile.name)
                // copyTo does not overwrite, so an existing target makes it throw, which ends the
                // loop and posts Fail.
                originalFile.copyTo(backupFile)

                circuitImport.importFile(originalFile)?.let { convertedCircuit ->
                    // Legacy circuits name their integrated circuits by file name ("URI"), so each
                    // migrated circuit keeps its file name as export id for them to be found by.
                    val id = circuitsRepository.insertCircuit(convertedCircuit.copy(externalId = originalFile.name))
                    recentCircuitsStorage.saveRecentCircuit(RecentCircuitEntity(id))
                    // The first four migrated circuits are also marked as favourites
                    if (currentFileIndex in 0..3) {
                        favouriteCircuitsStorage.addFavouriteCircuit(FavouriteCircuitEntity(id))
                    }
                }

                // An original is removed only once its copy is on disk, so a failed copy leaves it
                // in place.
                if (backupFile.exists()) {
                    originalFile.delete()
                }
                // Counts every file, converted or not, so the favourite rule covers the first four
                // files listed, not the first four converted.
                currentFileIndex++
                status.postValue(MigrationStatus.InProgress(percentOf(currentFileIndex, totalFiles)))
            }

            // Skipped when any file throws, since the catch jumps past it.
            resetFlags()

            // Done follows the final progress value by one second.
            delay(1000)
            status.postValue(MigrationStatus.Done)
        } catch (e: Exception) {
            // Falls back to the exception's string form when it has no message.
            status.postValue(MigrationStatus.Fail(e.message ?: e.toString()))
        }

    }

    sealed class MigrationStatus {
        object Done : MigrationStatus()
        data class InProgress(val progress: Int) : MigrationStatus()
        data class Fail(val message: String) : MigrationStatus()
    }
}
