/*
 * Points FirebaseFirestore at a temporary JSON store, opens the tutorials tab from the main menu
 * and waits for the single tutorial in the list. It then clicks that tutorial and waits for the
 * tutorial screen to show its card and both paragraphs. Finally it checks the action bar title.
 */
package com.lanvevan.garsazo.tutorials

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.firestore.FirebaseFirestore
import com.lanvevan.garsazo.AppRun
import com.lanvevan.garsazo.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TutorialsJobTest {
    @get:Rule
    val folder = TemporaryFolder()

    @After
    fun clearStoreFile() {
        // Clears the store path after the test so later tests do not read this file.
        System.clearProperty(FirebaseFirestore.FILE_PROPERTY)
    }

    /**
     * Text of the given view in each child currently laid out. Children without that view are
     * skipped.
     */
    private fun RecyclerView.texts(id: Int) =
        (0 until childCount).mapNotNull { getChildAt(it).findViewById<TextView>(id)?.text?.toString() }

    @Test
    fun theTutorialsListOpensATutorialFromTheLocalStore() {
        val store = folder.newFile("firestore.json").apply {
            writeText(
                """
                {"tutorials": {"gates": {"id": "gates", "name": "Gates", "summary": "AND, OR", "imageUrl": "gates.png",
                                         "difficulty": "BEGINNER", "createdDate": 1600000000000}},
                 "tutorialContent": {"gates": {"paragraphs": [{"type": 0, "content": "Gates"},
                                                              {"type": 1, "content": "A gate combines inputs."}]}}}
                """
            )
        }
        // Set before start so the app reads from this file.
        System.setProperty(FirebaseFirestore.FILE_PROPERTY, store.path)

        val menu = AppRun.start() as AppCompatActivity
        menu.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.tutorialsListFragment
        AppRun.settle(100)
        val list = menu.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Polls until the list shows exactly the one tutorial name from the store.
        AppRun.waitUntil { list.texts(R.id.title_view) == listOf("Gates") }
        list.getChildAt(0).performClick()

        AppRun.waitUntil { menu.findViewById<RecyclerView>(R.id.tutorial_steps) != null }
        val steps = menu.findViewById<RecyclerView>(R.id.tutorial_steps)!!
        // The paragraphs come below the tutorial's card: scrolled to the last one.
        AppRun.waitUntil {
            // Three items are the card plus two paragraphs. Scrolling to position 2 on each poll
            // lets the last paragraph's row be laid out and matched on a later round.
            steps.adapter!!.itemCount == 3 && "A gate combines inputs." in steps.texts(R.id.text_view).also { steps.scrollToPosition(2) }
        }
        assertEquals(menu.getString(R.string.main_menu_tutorial), menu.supportActionBar!!.title.toString())
    }
}
