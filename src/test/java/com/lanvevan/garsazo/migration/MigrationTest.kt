package com.lanvevan.garsazo.migration

import android.Manifest
import android.os.Environment
import android.view.View
import com.garsazo.database.CircuitsDatabaseModule
import com.garsazo.database.circuits.CircuitsStorage
import com.garsazo.database.favoriteCircuits.FavouriteCircuitsStorage
import com.garsazo.domain.entity.circuits.CircuitIdentity
import com.lanvevan.garsazo.AppRun
import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.mainMenu.MainMenuActivity
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs

@RunWith(RobolectricTestRunner::class)
class MigrationTest {

    private val app = AppRun.app
    private val database = CircuitsDatabaseModule.provideRecentCircuitsDatabase(app)
    private val legacyFiles = listOf("demo-ic.slij", "demo.slj").map { File(app.filesDir, it) }

    @Before
    fun setUp() {
        // Circuit files as the older version kept them.
        legacyFiles.forEach { file -> app.assets.open("demo/${file.name}").use { file.writeBytes(it.readBytes()) } }
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    @After
    fun tearDown() = database.close()

    @Test
    fun legacyFilesAreMigrated() {
        // A file that is not a circuit is backed up and passed over; the others still migrate.
        val broken = File(app.filesDir, "broken.slj").apply { writeText("not a circuit") }
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000)
        val migration = AppRun.start()
        assertTrue(migration is MigrationActivity)
        assertEquals(View.GONE, migration.findViewById<View>(R.id.continue_button)!!.visibility)
        AppRun.waitUntil { migration.isFinishing }
        assertTrue(AppRun.next() is MainMenuActivity)

        runBlocking {
            val circuits = CircuitsStorage(CircuitsDatabaseModule.providesCircuitsDao(database))
            assertTrue(circuits.observeCircuits().first().map { it.name }.containsAll(listOf("demo", "demo-ic")))
            // The migrated project finds its integrated circuit by the file name it gives it: the
            // migrated one, in place of the demo stored under that name on the first start.
            assertEquals("demo-ic", circuits.loadDependency(CircuitIdentity.ExportId("demo-ic.slij"))?.name)
            val favourites = FavouriteCircuitsStorage(CircuitsDatabaseModule.providesFavouriteCircuitsDao(database))
            assertTrue(favourites.observeFavouriteCircuits().first().map { it.name }.containsAll(listOf("demo", "demo-ic")))
        }
        assertTrue((legacyFiles + broken).none { it.exists() })
        val backups = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "GarsaZo Backup")
        assertEquals((legacyFiles + broken).map { it.name }.sorted(), backups.listFiles()!!.single().list()!!.sorted())
        // Done once, the next start goes straight to the main menu.
        assertTrue(AppRun.start() is MainMenuActivity)
    }

    @Test
    fun aFailedMigrationLetsTheUserGoOn() {
        // No free space on the external storage.
        val migration = AppRun.start() as MigrationActivity
        val continueButton = migration.findViewById<View>(R.id.continue_button)!!
        AppRun.waitUntil { continueButton.visibility == View.VISIBLE }
        assertEquals(app.getString(R.string.no_enough_space_available), migration.binding.infoText.text.toString())
        assertTrue(legacyFiles.all { it.exists() })
        continueButton.performClick()
        assertTrue(AppRun.next() is MainMenuActivity)
    }
}
