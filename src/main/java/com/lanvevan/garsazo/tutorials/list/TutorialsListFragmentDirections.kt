/*
 * Provides the one argument-free navigation action from the tutorials list to the tutorial
 * preview. The private constructor leaves the companion function as the only way in.
 */
package com.lanvevan.garsazo.tutorials.list

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanvevan.garsazo.R

class TutorialsListFragmentDirections private constructor() {
    companion object {
        fun toTutorialPreviewFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_tutorialsListFragment_to_tutorialPreviewFragment)
    }
}
