/*
 * Starts the app once so the demo circuits get stored, and waits until storage holds three
 * circuits. It then opens the onboarding screen, moves its pager to the last page and presses
 * done. It expects the schematic editor to open and load the circuit named "Demo". Each step that
 * waits on asynchronous work goes through AppRun's settle or waitUntil.
 */
package com.lanvevan.garsazo.nux

import android.content.Intent
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.garsazo.database.CircuitsDatabaseModule
import com.garsazo.database.circuits.CircuitsStorage
import com.lanvevan.garsazo.AppRun
import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.nux.tutorial.OnboardingActivity
import com.lanvevan.garsazo.ui.schematicEditor.SchematicEditorActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnboardingJobTest {

    private val database = CircuitsDatabaseModule.provideRecentCircuitsDatabase(AppRun.app)
    private val circuits = CircuitsStorage(CircuitsDatabaseModule.providesCircuitsDao(database))

    @After
    fun tearDown() = database.close()

    @Test
    fun doneOnTheLastSlideOpensTheEditorOnTheDemoProject() {
        // After a first start, which puts the demo circuits in.
        AppRun.start()
        AppRun.waitUntil { runBlocking { circuits.observeCircuits().first() }.size == 3 }

        val onboarding = AppRun.open(Intent(AppRun.app, OnboardingActivity::class.java))
        val pager = onboarding.findViewById<ViewPager>(R.id.view_pager)!!
        // Count minus one is the last page. Settling lets the page change apply before the done
        // view is clicked.
        pager.currentItem = pager.adapter!!.count - 1
        AppRun.settle(100)
        onboarding.findViewById<View>(R.id.done)!!.performClick()

        val editor = AppRun.next() as SchematicEditorActivity
        // The circuit loads after the editor starts, so its name is polled rather than read once.
        AppRun.waitUntil { editor.viewModel.circuitSimulation.circuitName == "Demo" }
    }
}
