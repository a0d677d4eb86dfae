/*
 * Opens the "Demo" circuit from the main menu's circuit list and presses the editor's run and
 * pause button. Without pro, the premium dialog appears and the running state stays the same. With
 * the pro flag stored before start, no dialog appears and the state flips.
 */
package com.lanvevan.garsazo.ui.schematicEditor

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garsazo.sharedprefs.SharedPreferencesProSubscriptionStorage
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lanvevan.garsazo.AppRun
import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.billing.PremiumFeatureDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LockedFeatureTest {

    /**
     * The demo circuit opened from the main menu's list of circuits.
     */
    private fun openDemo(): SchematicEditorActivity {
        val menu = AppRun.start()
        // Switches the bottom navigation to the user circuits list.
        menu.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.userCircuitsFragment
        val list = menu.findViewById<RecyclerView>(R.id.circuitsList)!!
        // The first laid-out row whose circuit name reads "Demo", or null while the list has not
        // shown it.
        fun demoRow() = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.circuitName)!!.text == "Demo" }
        AppRun.waitUntil { demoRow() != null }
        demoRow()!!.performClick()
        // The activity started by the click, taken from AppRun.
        val editor = AppRun.next() as SchematicEditorActivity
        AppRun.settle(200)
        return editor
    }

    private fun SchematicEditorActivity.pressRunPause() {
        val buttons = ArrayList<View>()
        // Finds views whose content description matches the run and pause string. single() fails
        // unless exactly one matches.
        window.decorView.findViewsWithText(buttons, getString(R.string.run_pause_simulation), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        buttons.single().performClick()
        AppRun.settle(100)
    }

    @Test
    fun runAndPauseIsRefusedWithoutPro() {
        val editor = openDemo()
        // The state before the press, compared with the state after it.
        val running = editor.viewModel.circuitSimulation.runningLiveData.value
        editor.pressRunPause()
        assertNotNull(editor.supportFragmentManager.findFragmentByTag(PremiumFeatureDialog.TAG))
        assertEquals(running, editor.viewModel.circuitSimulation.runningLiveData.value)
    }

    @Test
    fun runAndPauseWorksWithPro() {
        // Stored before start so the editor reads pro when it opens.
        SharedPreferencesProSubscriptionStorage(AppRun.app).setPro(true)
        val editor = openDemo()
        val running = editor.viewModel.circuitSimulation.runningLiveData.value!!
        editor.pressRunPause()
        assertNull(editor.supportFragmentManager.findFragmentByTag(PremiumFeatureDialog.TAG))
        // The press flips the running state.
        assertEquals(!running, editor.viewModel.circuitSimulation.runningLiveData.value)
    }
}
