/*
 * Drives the whole app under Robolectric through a circuit's life. From the main menu it opens a
 * new circuit in the schematic editor, places toggles, an AND gate, a clock and bulbs, and wires
 * them by tapping connectors. It then checks the signals as the toggles are pressed and a wire is
 * removed. Next it saves the circuit through the save dialog and, back in the menu, renames it,
 * makes it a favourite and deletes it from the row's context menu. A second handle on the database
 * checks each stored change, while AppRun steps the main looper until each result appears.
 */
package com.lanvevan.garsazo

import android.graphics.PointF
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.garsazo.database.CircuitsDatabaseModule
import com.garsazo.database.circuits.CircuitsStorage
import com.garsazo.domain.entity.circuits.CircuitMinimal
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lanvevan.garsazo.mainMenu.MainMenuActivity
import com.lanvevan.garsazo.simulation.components.Component
import com.lanvevan.garsazo.simulation.components.IComponentBody
import com.lanvevan.garsazo.simulation.connectors.inputConnector.InputConnector
import com.lanvevan.garsazo.simulation.connectors.outputConnector.OutputConnector
import com.lanvevan.garsazo.simulation.helpers.Signal.HIGH
import com.lanvevan.garsazo.simulation.helpers.Signal.LOW
import com.lanvevan.garsazo.ui.componentsList.EpoxyControllerComponentsList.ComponentInfo
import com.lanvevan.garsazo.ui.schematicEditor.SchematicEditorActivity
import com.lanvevan.garsazo.ui.schematicEditor.helpers.modes.Mode
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CircuitJobTest {

    /**
     * Opens the database on the same application the app runs on, so stored can read what the app
     * writes.
     */
    private val database = CircuitsDatabaseModule.provideRecentCircuitsDatabase(AppRun.app)
    private val circuits = CircuitsStorage(CircuitsDatabaseModule.providesCircuitsDao(database))

    @After
    fun tearDown() = database.close()

    /**
     * Reads the circuits list once and returns the first circuit with this name, or null while
     * none is stored.
     */
    private fun stored(name: String): CircuitMinimal? = runBlocking { circuits.observeCircuits().first() }.find { it.name == name }

    private fun latestAlertDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /**
     * Searches the view tree depth-first for the first EditText; it is used on the rename dialog,
     * whose field is reached without an id.
     */
    private fun View.findEditTextOrNull(): EditText? =
        this as? EditText ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).findEditTextOrNull() } }

    @Test
    fun aCircuitIsMadeInTheEditorRunSavedRenamedMadeFavouriteAndDeleted() {
        val menu = AppRun.start() as MainMenuActivity
        menu.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.userCircuitsFragment
        AppRun.settle(100)
        menu.findViewById<View>(R.id.createCircuitButton)!!.performClick()
        val editor = AppRun.next() as SchematicEditorActivity
        val simulation = editor.viewModel.circuitSimulation
        val view = editor.findViewById<View>(R.id.schematic_editor)!!

        fun touch(action: Int, x: Float, y: Float) {
            val time = SystemClock.uptimeMillis()
            // Coordinates are given in circuit space and mapped to screen pixels with the
            // simulation's zoom and offset; for example, with zoom 2 and offset 10, x 100 becomes
            // 210.
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x * simulation.zoom + simulation.offsetX, y * simulation.zoom + simulation.offsetY, 0))
        }
        fun tap(at: PointF) {
            touch(MotionEvent.ACTION_DOWN, at.x, at.y)
            touch(MotionEvent.ACTION_UP, at.x, at.y)
        }
        // A picked component lands at the centre of the view, so the view is moved to each place first.
        fun add(tag: String, x: Float, y: Float): Component {
            // Centres the view on (x, y). With a view width of 720 and zoom 1, x 100 gives offsetX
            // 260, so that point maps to 360, the middle of the view.
            simulation.offsetX = view.width / 2f - x * simulation.zoom
            simulation.offsetY = view.height / 2f - y * simulation.zoom
            val count = simulation.components.size
            editor.viewModel.addComponent(ComponentInfo(tag, null))
            // The component is added in the background, so this waits for the count to grow and
            // then takes the newest component.
            AppRun.waitUntil { simulation.components.size > count }
            return simulation.components.last() as Component
        }
        val one = add("TOGGLE_BUTTON", 100f, 100f)
        val two = add("TOGGLE_BUTTON", 100f, 400f)
        val gate = add("AND_GATE", 300f, 250f)
        val bulb = add("LIGHT_BULB", 500f, 250f)
        val clock = add("CLOCK_500", 100f, 600f)
        val blinker = add("LIGHT_BULB", 300f, 600f)

        editor.viewModel.setMode(Mode.CONNECT)
        AppRun.settle(50)
        fun wire(from: IComponentBody, to: IComponentBody, input: Int) {
            // A wire is made by a tap on the source's single output connector followed by a tap on
            // the chosen input connector of the target.
            tap(from.connectorsSubject.value!!.filterIsInstance<OutputConnector>().single().position)
            tap(to.connectorsSubject.value!!.filterIsInstance<InputConnector>()[input].position)
            AppRun.settle(50)
        }
        wire(one, gate, 0)
        wire(two, gate, 1)
        wire(gate, bulb, 0)
        wire(clock, blinker, 0)
        // Only the gate and bulb inputs are checked here; the clock wire is checked by the
        // blinking further down.
        assertTrue(listOf(gate.inputs[0], gate.inputs[1], bulb.inputs[0]).all { it.hasOutput() })

        // A new circuit runs from the start; in view mode a press on a toggle turns it on.
        editor.viewModel.setMode(Mode.VIEW)
        AppRun.settle(50)
        tap(one.position)
        AppRun.settle(300)
        // With one toggle on, the AND gate keeps the bulb LOW, and the second toggle then drives
        // it HIGH.
        assertEquals(LOW, bulb.inputs[0].signal)
        tap(two.position)
        AppRun.waitUntil { bulb.inputs[0].signal == HIGH }
        // The clock turns its bulb on and off over time.
        AppRun.waitUntil { blinker.inputs[0].signal == HIGH }
        AppRun.waitUntil { blinker.inputs[0].signal == LOW }

        // In remove mode, a tap on the wire from the second toggle leaves the gate one input on: the bulb goes off.
        editor.viewModel.setMode(Mode.REMOVE)
        AppRun.settle(50)
        val from = two.connectorsSubject.value!!.filterIsInstance<OutputConnector>().single().position
        val to = gate.connectorsSubject.value!!.filterIsInstance<InputConnector>()[1].position
        // Taps the midpoint of the line between the two connectors, which Wire.contains finds
        // within the touch distance, so the wire into gate input 1 is removed.
        tap(PointF((from.x + to.x) / 2, (from.y + to.y) / 2))
        AppRun.waitUntil { bulb.inputs[0].signal == LOW }

        shadowOf(editor).clickMenuItem(R.id.miSave)
        AppRun.settle(100)
        // Saving a new circuit first opens a single dialog fragment that asks for its name.
        val saveAs = editor.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        saveAs.requireView().findViewById<EditText>(R.id.editText)!!.setText("Both on")
        saveAs.requireView().findViewById<View>(R.id.positive)!!.performClick()
        // Waits until the save reaches the database.
        AppRun.waitUntil { stored("Both on") != null }

        // Back in the main menu, the circuit's context menu renames it, makes it a favourite and deletes it.
        fun contextMenu(name: String): View {
            val list = menu.findViewById<RecyclerView>(R.id.circuitsList)!!
            AppRun.waitUntil { (0 until list.childCount).any { list.getChildAt(it).findViewById<android.widget.TextView>(R.id.circuitName)!!.text == name } }
            val row = (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<android.widget.TextView>(R.id.circuitName)!!.text == name }
            row.performLongClick()
            AppRun.settle(100)
            // The context menu dialog sits in fragments nested up to two levels below the
            // activity's fragments, and the last one found is used.
            val dialog = menu.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it.childFragmentManager.fragments.flatMap { child -> child.childFragmentManager.fragments } }
                .filterIsInstance<DialogFragment>().last()
            return dialog.requireView()
        }
        contextMenu("Both on").findViewById<View>(R.id.renameButton)!!.performClick()
        AppRun.settle(100)
        latestAlertDialog().window!!.decorView.findEditTextOrNull()!!.setText("AND demo")
        latestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppRun.waitUntil { stored("AND demo") != null }

        contextMenu("AND demo").findViewById<View>(R.id.favouriteButton)!!.performClick()
        AppRun.waitUntil { stored("AND demo")?.favouriteFrom != null }

        contextMenu("AND demo").findViewById<View>(R.id.deleteButton)!!.performClick()
        AppRun.settle(100)
        // Delete asks for confirmation in an AlertDialog before it removes the circuit.
        latestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppRun.waitUntil { stored("AND demo") == null }
        // Another stored circuit named Demo is still there, so only the chosen circuit was
        // deleted.
        assertTrue(stored("Demo") != null)
    }
}
