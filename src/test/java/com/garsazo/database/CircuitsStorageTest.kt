/*
 * Checks the circuit, favourite and recent storages against one database built by
 * CircuitsDatabaseModule under Robolectric. The three storages share that database, so the tests
 * can see favourites and recents follow rows of the circuits table. One test walks a circuit
 * through insert, listing, rename, save, dependency lookup and delete, and the other fills the
 * recents list past its limit.
 */
package com.garsazo.database

import com.garsazo.database.circuits.CircuitsStorage
import com.garsazo.database.favoriteCircuits.FavouriteCircuitEntity
import com.garsazo.database.favoriteCircuits.FavouriteCircuitsStorage
import com.garsazo.database.recentCircuits.RecentCircuitEntity
import com.garsazo.database.recentCircuits.RecentCircuitsStorage
import com.garsazo.domain.entity.circuits.Circuit
import com.garsazo.domain.entity.circuits.CircuitIdentity
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class CircuitsStorageTest {

    /**
     * Each test instance opens this database on the current Robolectric application, and
     * closeDatabase closes it after every test.
     */
    private val database = CircuitsDatabaseModule.provideRecentCircuitsDatabase(RuntimeEnvironment.getApplication())
    private val circuits = CircuitsStorage(CircuitsDatabaseModule.providesCircuitsDao(database))
    private val favourites = FavouriteCircuitsStorage(CircuitsDatabaseModule.providesFavouriteCircuitsDao(database))
    private val recents = RecentCircuitsStorage(CircuitsDatabaseModule.providesRecentCircuitsDao(database))

    @After
    fun closeDatabase() = database.close()

    /**
     * The dates are fixed at 1000 ms for creation and 2000 ms for update, which the listing checks
     * expect, and circuitData holds only the name.
     */
    private fun circuit(exportId: String, name: String, isIC: Boolean = false, photo: String? = null) = Circuit(
        externalId = exportId,
        isIntegratedCircuit = isIC,
        name = name,
        photo = photo,
        circuitData = JsonObject().apply { addProperty("NAME", name) },
        createDate = Date(1000),
        updateDate = Date(2000),
    )

    @Test
    fun circuitLifecycle() = runBlocking {
        // A one-byte file in the app's files directory is the adder's photo path, so that the
        // delete step can check that the file is removed with the circuit.
        val preview = File(RuntimeEnvironment.getApplication().filesDir, "adder.png").apply { writeBytes(byteArrayOf(1)) }
        val adderId = circuits.insertCircuit(circuit("adder-1", "Adder", isIC = true, photo = preview.path))
        val clockId = circuits.insertCircuit(circuit("clock-1", "Clock"))
        favourites.addFavouriteCircuit(FavouriteCircuitEntity(adderId, Date(5000)))
        recents.saveRecentCircuit(RecentCircuitEntity(adderId))

        val listed = circuits.observeCircuits().first()
        // The list is ordered by name: Adder comes before Clock here, and after the rename Abacus
        // comes before Adder.
        assertEquals(listOf("Adder", "Clock"), listed.map { it.name })
        assertEquals(Date(5000), listed[0].favouriteFrom)
        // The listed date is the update date (2000), not the create date (1000).
        assertEquals(Date(2000), listed[0].date)
        assertNull(listed[1].favouriteFrom)
        // Only the adder was inserted with isIC set to true, so only its id comes back.
        assertEquals(listOf(adderId), circuits.getIntegratedCircuitsOnly().first().map { it.id })

        circuits.renameCircuit(clockId, "Abacus")
        assertEquals(listOf("Abacus", "Adder"), circuits.observeCircuits().first().map { it.name })

        val newData = JsonObject().apply { addProperty("COMPONENTS", 3) }
        // Saving new JSON replaces the data, and the checks below confirm that the photo and
        // export id stay as they were.
        circuits.saveCircuitJson(adderId, newData, preview.path)
        val saved = circuits.getCircuit(adderId)!!
        assertEquals(newData, saved.circuitData)
        assertEquals(preview.path, saved.photo)
        assertEquals("adder-1", saved.externalId)
        // updateCircuitData takes raw JSON text, and reading the circuit back gives the same text
        // from the parsed object.
        circuits.updateCircuitData(clockId, """{"COMPONENTS":[]}""")
        assertEquals("""{"COMPONENTS":[]}""", circuits.getCircuit(clockId)!!.circuitData.toString())

        // A dependency can be looked up by row id or by export id, and both lookups give equal
        // results; an unknown export id gives null.
        val byId = circuits.loadDependency(CircuitIdentity.CircuitId(adderId))!!
        val byExportId = circuits.loadDependency(CircuitIdentity.ExportId("adder-1"))!!
        assertEquals(byId, byExportId)
        assertEquals("Adder", byId.name)
        assertEquals(newData, byId.data)
        assertNull(circuits.loadDependency(CircuitIdentity.ExportId("missing")))

        // Deleting the adder also removes its preview file and its favourite and recent rows,
        // which leaves only the clock in the list.
        circuits.deleteCircuit(adderId)
        assertNull(circuits.getCircuit(adderId))
        assertEquals(false, preview.exists())
        assertEquals(emptyList<Any>(), favourites.observeFavouriteCircuits().first())
        assertEquals(emptyList<Any>(), recents.observeRecentCircuits().first())
        assertEquals(listOf(clockId), circuits.observeCircuits().first().map { it.id })
    }

    @Test
    fun recentsAreNewestFirstAndAtMostTen() = runBlocking {
        // Eleven circuits are each saved as recent at 1000 ms times their index, so ids[10] is the
        // newest.
        val ids = (1..11).map { circuits.insertCircuit(circuit("c$it", "Circuit $it")) }
        ids.forEachIndexed { i, id -> recents.saveRecentCircuit(RecentCircuitEntity(id, Date(1000L * i))) }
        // opening the first circuit again brings it to the front
        recents.saveRecentCircuit(RecentCircuitEntity(ids[0], Date(100_000)))

        val listed = recents.observeRecentCircuits().first().map { it.id }
        // Saving ids[0] again at 100000 moves it to the front. With at most ten kept, the oldest
        // remaining entry, ids[1] at 1000 ms, drops out, which leaves ids[0] and then ids[10] down
        // to ids[2].
        assertEquals(listOf(ids[0]) + ids.drop(2).reversed(), listed)
    }
}
