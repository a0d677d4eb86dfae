/*
 * Builds the argument-free navigation action from the home screen to the satisfaction survey
 * dialog.
 */
package com.lanvevan.garsazo.mainMenu.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanvevan.garsazo.R

/**
 * Never instantiated; use the companion.
 */
class HomeFragmentDirections private constructor() {
    companion object {
        fun actionHomeFragmentToSatisfactionSurveyDialog(): NavDirections = ActionOnlyNavDirections(R.id.action_homeFragment_to_satisfactionSurveyDialog)
    }
}
