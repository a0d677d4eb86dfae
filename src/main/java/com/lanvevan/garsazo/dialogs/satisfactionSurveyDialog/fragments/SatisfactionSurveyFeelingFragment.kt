/*
 * The feeling step of the satisfaction survey, shown inside the survey dialog; it connects its
 * layout to the dialog's view model.
 */
package com.lanvevan.garsazo.dialogs.satisfactionSurveyDialog.fragments

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.common.BaseFragment
import com.lanvevan.garsazo.databinding.FragmentSatisfactionSurveyFeelingBinding
import com.lanvevan.garsazo.dialogs.satisfactionSurveyDialog.SatisfactionSurveyDialogViewModel

class SatisfactionSurveyFeelingFragment :
    BaseFragment<SatisfactionSurveyDialogViewModel, FragmentSatisfactionSurveyFeelingBinding>(
        SatisfactionSurveyDialogViewModel::class,
        R.layout.fragment_satisfaction_survey_feeling
    ) {

    /**
     * requireParentFragment() throws unless this fragment was added through a parent's child
     * fragment manager, which is how the dialog's showStep adds it.
     */
    override fun init(savedInstanceState: Bundle?) {
        // The view model is the dialog's, so the steps share the answer given so far.
        viewModel = ViewModelProvider(requireParentFragment(), viewModelFactory).get(SatisfactionSurveyDialogViewModel::class.java)
        // Hands the shared view model to the layout's binding variable.
        binding.viewModel = viewModel
    }
}
