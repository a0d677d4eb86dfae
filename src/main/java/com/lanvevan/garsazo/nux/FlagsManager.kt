/*
 * Tracks one-time app milestones as empty marker files under the app's private files directory,
 * where a file's existence means the flag is set. The create methods set a flag at most once and
 * report whether this call set it. needsMigration combines the migration marker with a scan for
 * legacy project files, and that scan may write the marker itself.
 */
package com.lanvevan.garsazo.nux

import android.content.Context

import java.io.File

import javax.inject.Inject

class FlagsManager @Inject constructor(private val context: Context) {

    private val flagsDir = "${context.filesDir}/flags/"

    private val firstStartFlag = "$flagsDir/FIRST_START"

    private val versionFlag = "$flagsDir/versions/98"

    private val tutorialCompletedFlag = "$flagsDir/TUTORIAL_COMPLETED"

    private val migrationCompletedFlag = "$flagsDir/MIGRATION_COMPLETED"

    /**
     * Creates the parent directories as a side effect, so even a plain read of a flag builds the
     * flags directory tree.
     */
    private fun fileExists(path: String): Boolean {
        return File(path).run {
            parentFile?.mkdirs()
            exists()
        }
    }

    /**
     * Returns true only when this call made the marker; a marker that already exists gives false,
     * so callers can run first-time logic exactly once.
     */
    private fun createFlagFile(path: String): Boolean {
        return File(path).run {
            parentFile?.mkdirs()
            if (exists()) false else {
                createNewFile()
                true
            }
        }
    }

    /**
     * Any top-level file whose name ends in "slj" or "slij" returns true at once. When the listing
     * succeeds and nothing matches, the forEach completes, the also block runs and the migration
     * marker is written, so later needsMigration calls skip the scan. If listFiles returns null,
     * nothing is written and the result is false.
     */
    private fun hasLegacyProjectFiles(): Boolean {
        context.filesDir.listFiles()?.forEach { file: File ->
            if (file.name.endsWith("slj")) {
                return true
            } else if (file.name.endsWith("slij")) {
                return true
            }
        }?.also {
            // nothing to migrate, so the migration is marked as completed
            createMigrationFlag()
        }
        return false
    }

    /**
     * The version marker is created only together with the first-start marker, never when the
     * first-start marker was already there.
     */
    fun createFirstStartFlag(): Boolean {
        return createFlagFile(firstStartFlag).also { created ->
            if (created) {
                createVersionFlag()
            }
        }
    }

    fun createVersionFlag() = createFlagFile(versionFlag)

    fun createMigrationFlag(): Boolean {
        return createFlagFile(migrationCompletedFlag)
    }

    fun createTutorialFlag() = createFlagFile(tutorialCompletedFlag)

    /**
     * Short-circuits: when the migration marker exists, the directory scan (and its possible
     * marker write) never runs.
     */
    fun needsMigration(): Boolean {
        return !fileExists(migrationCompletedFlag) && hasLegacyProjectFiles()
    }

}
