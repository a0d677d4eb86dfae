/*
 * Tests SchematicEditorViewModel on simulations from the base class, with real storage in the
 * shared database and a billing fake that never reports pro. Each test runs an editor action,
 * whose Job is finished by idling the main looper. It then reads the stored circuit back or checks
 * the simulation. The save tests save with saveCircuitAs, then change the circuit and call
 * saveCircuit, and look at the same stored row. The load tests open the saved row in a second
 * simulation from newSimulation.
 */
package com.lanvevan.garsazo.ui.schematicEditor.viewModel

import android.os.Looper
import com.garsazo.database.CircuitsDatabaseModule
import com.garsazo.database.recentCircuits.RecentCircuitsStorage
import com.garsazo.domain.circuitPreviewImage.PreviewImageIO
import com.garsazo.domain.entity.billing.BillingPlan
import com.garsazo.domain.storage.billing.BillingRepository
import com.garsazo.domain.useCase.pro.ObserveProUseCase
import com.google.gson.JsonObject
import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.ioManagers.marshaller.CircuitMarshaller
import com.lanvevan.garsazo.ioManagers.marshaller.ComponentMarshaller
import com.lanvevan.garsazo.ioManagers.unmarshaller.CircuitUnmarshaller
import com.lanvevan.garsazo.ioManagers.unmarshaller.DependenciesUnmarshaller
import com.lanvevan.garsazo.simulation.CircuitSimulation
import com.lanvevan.garsazo.simulation.SimulationTestBase
import com.lanvevan.garsazo.simulation.components.Component
import com.lanvevan.garsazo.simulation.components.IComponentBody
import com.lanvevan.garsazo.simulation.components.implementation.inputs.Clock
import com.lanvevan.garsazo.simulation.helpers.PreviewImageGenerator
import com.lanvevan.garsazo.ui.componentsList.EpoxyControllerComponentsList.ComponentInfo
import com.lanvevan.garsazo.ui.componentsList.entity.BasicComponent
import com.lanvevan.garsazo.util.snackbarFactory.SnackbarMessage
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SchematicEditorViewModelTest : SimulationTestBase() {

    /**
     * Uses the same database as the circuits storage, so saves show up in recents.
     */
    private val recents = RecentCircuitsStorage(CircuitsDatabaseModule.providesRecentCircuitsDao(database))

    /**
     * No billing plans, and the pro subscription is always false.
     */
    private val notPro = object : BillingRepository {
        override fun observeBillingPlans() = emptyFlow<List<BillingPlan>>()
        override fun observeProSubscription() = flowOf(false)
    }

    /**
     * Builds an editor for the given simulation, the root one by default. Each factory read gives
     * a new ComponentFactory on the current loader.
     */
    private fun editor(circuit: CircuitSimulation = simulation) = SchematicEditorViewModel(
        circuit, factory, CircuitUnmarshaller(DependenciesUnmarshaller(loader), factory),
        CircuitMarshaller(ComponentMarshaller(), loader), circuits, recents, PreviewImageGenerator(context),
        ObserveProUseCase(notPro)
    )

    /** Lets the job's storage calls end and its continuations run on the main thread. */
    private fun Job.finish() {
        // Up to 500 rounds of idling the main looper and sleeping 10 ms. The test fails if the job
        // has not completed by then.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (isCompleted) return
            Thread.sleep(10)
        }
        fail("The job did not finish")
    }

    /**
     * Fails the test if no circuit is stored under that id.
     */
    private fun stored(id: Long) = runBlocking { circuits.getCircuit(id) }!!

    /**
     * The circuit JSON's COMPONENTS array as objects.
     */
    private fun componentsOf(json: JsonObject) = json["COMPONENTS"].asJsonArray.map { it.asJsonObject }

    @Test
    fun `a new circuit saved as a name is stored with its JSON and preview, and Save keeps to that row`() {
        val editor = editor()
        // A new circuit from the main menu starts running; it stays a plain circuit.
        editor.setSimulationRunning(true)
        add("AND_GATE", x = 100f, y = 50f)
        // Paused here so that the isPaused check further down shows the state after saving.
        simulation.isPaused = true

        editor.saveCircuitAs("My gate").finish()
        // The id the save assigned.
        val id = simulation.circuitId
        val circuit = stored(id)
        assertEquals("My gate", circuit.name)
        assertFalse(circuit.isIntegratedCircuit)
        assertEquals("PROJECT", circuit.circuitData["HEADER"].asJsonObject["TAG"].asString)
        assertEquals(listOf("AND_GATE"), componentsOf(circuit.circuitData).map { it["TAG"].asString })
        // The preview path is built from the files directory and the circuit's external id.
        assertEquals(PreviewImageIO.getPreviewImagePath(context.filesDir.path, circuit.externalId), circuit.photo)
        // A real, non-empty preview image was written.
        assertTrue(File(circuit.photo!!).length() > 0)
        // The title shows the name; the circuit is no longer modified and is the latest recent one.
        assertEquals("My gate", simulation.circuitName)
        assertEquals(circuit.externalId, simulation.exportId)
        assertFalse(simulation.isPaused)
        // The newest recent entry is this circuit.
        assertEquals(id, runBlocking { recents.observeRecentCircuits().first() }.first().id)

        add("LIGHT_BULB", x = 300f, y = 50f)
        // A second save after adding a bulb.
        editor.saveCircuit().finish()
        val saved = stored(id)
        assertEquals(2, componentsOf(saved.circuitData).size)
        assertEquals(circuit.photo, saved.photo)
        // Both components are now stored, the preview path is unchanged and only one circuit row
        // exists, so Save updated the same row.
        assertEquals(1, runBlocking { circuits.observeCircuits().first() }.size)
    }

    @Test
    fun `a saved circuit loads back into the simulation`() {
        add("CLOCK", JsonObject().apply { addProperty("PERIOD", 500) }, x = 10f, y = 20f)
        add("LIGHT_BULB", x = 200f, y = 20f)
        // Stored with the circuit and expected back after loading.
        simulation.isIntegratedCircuit = true
        editor().saveCircuitAs("Blinker").finish()
        val circuit = stored(simulation.circuitId)

        val opened = newSimulation()
        val viewModel = editor(opened)
        // A circuit that is no longer stored leaves the editor free to load another one.
        viewModel.loadCircuit(circuit.id + 1).finish()
        // Loading into a fresh simulation from newSimulation, so nothing from the saving
        // simulation carries over.
        viewModel.loadCircuit(circuit.id).finish()
        assertEquals(CircuitSimulation.Status.LOADED, opened.status)
        // Sorted, because the load order of components is not checked.
        assertEquals(listOf("CLOCK", "LIGHT_BULB"), opened.components.map { it.name }.sorted())
        // The stored position comes back unchanged.
        assertEquals(200f, opened.components.first { it.name == "LIGHT_BULB" }.position.x)
        assertTrue(opened.isIntegratedCircuit)
        // Title, preview file and own-circuit filter read these.
        assertEquals("Blinker", opened.circuitName)
        assertEquals(circuit.externalId, opened.exportId)
        assertEquals(circuit.externalId, opened.simulationName)
        assertEquals(circuit.id, opened.circuitId)
    }

    @Test
    fun `a component picked from the basic components is placed at the centre of the view`() {
        // With an 800 by 600 canvas, offset (100, -40) and zoom 2, the expected spot is (400 -
        // 100) / 2 = 150 and (300 + 40) / 2 = 170.
        simulation.setCanvasWidth(800)
        simulation.setCanvasHeight(600)
        simulation.offsetX = 100f
        simulation.offsetY = -40f
        simulation.zoom = 2f
        val clock = BasicComponent.create("CLOCK", R.string.cp_name_clock_500, JsonObject().apply { addProperty("PERIOD", 500) })
        val editor = editor()

        editor.addComponent(ComponentInfo(clock.tag, clock.arguments)).finish()
        val added = simulation.components.single() as Component
        assertEquals(150f, added.position.x)
        assertEquals(170f, added.position.y)
        // The clock's period comes from the PERIOD argument of the picked entry.
        assertEquals(500, (added.parentComponent as Clock).period)
        // The snackbar names the added component's type name.
        assertEquals(
            SnackbarMessage.WithParams(R.string.component_added, listOf(added.typeName)),
            editor.snackbarMessage.value
        )
    }

    @Test
    fun `a label change is saved`() {
        val gate = add("XOR_GATE", x = 40f, y = 40f) as IComponentBody
        val editor = editor()
        editor.saveCircuitAs("Labelled").finish()

        // Sets the label through typeName after the first save.
        gate.typeName = "carry"
        editor.saveCircuit().finish()
        val circuit = stored(simulation.circuitId)
        // The label is saved under ARGUMENTS.LABEL of the only component.
        assertEquals("carry", componentsOf(circuit.circuitData).single()["ARGUMENTS"].asJsonObject["LABEL"].asString)
        val opened = newSimulation()
        editor(opened).loadCircuit(circuit.id).finish()
        // Loading the saved circuit restores the label as the component's typeName.
        assertEquals("carry", opened.components.single().typeName)
    }
}
