/*
 * Runs the satisfaction survey as a bottom sheet that shows one step fragment at a time in
 * survey_step_container, starting with the feeling step. The dialog reacts to the shared view
 * model. An answer event swaps in the rate or feedback step. An action event opens the store page
 * or a mail chooser and closes the sheet. Cancelling the sheet instead reports to the view model,
 * so the survey is still stored.
 */
package com.lanvevan.garsazo.dialogs.satisfactionSurveyDialog

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.garsazo.domain.useCase.userSatisfaction.entity.SatisfactionSurveyAction
import com.garsazo.domain.useCase.userSatisfaction.entity.SatisfactionSurveyAnswer
import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.common.BaseBottomSheetDialogFragment
import com.lanvevan.garsazo.dialogs.satisfactionSurveyDialog.fragments.SatisfactionSurveyFeedbackFragment
import com.lanvevan.garsazo.dialogs.satisfactionSurveyDialog.fragments.SatisfactionSurveyFeelingFragment
import com.lanvevan.garsazo.dialogs.satisfactionSurveyDialog.fragments.SatisfactionSurveyRateFragment
import com.lanvevan.garsazo.util.observeEvent

/**
 * Asks how the user feels about the app, then asks a user who likes it to rate it and a user who
 * does not to send feedback. Each step is a child fragment sharing this dialog's view model.
 */
class SatisfactionSurveyDialog : BaseBottomSheetDialogFragment<SatisfactionSurveyDialogViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this dialog, so each step that looks it up through requireParentFragment()
        // gets this same instance, and it survives configuration changes.
        viewModel = ViewModelProvider(this, viewModelFactory).get(SatisfactionSurveyDialogViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_satisfaction_survey, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A restored dialog gets its current step back from the child fragment manager.
        if (savedInstanceState == null) {
            showStep(SatisfactionSurveyFeelingFragment())
        }
        // Both observers are bound to the view's lifecycle, so a recreated view registers them
        // again rather than keeping the old ones.
        viewModel.answerEvent.observeEvent(viewLifecycleOwner) { answer ->
            when (answer) {
                SatisfactionSurveyAnswer.POSITIVE -> showStep(SatisfactionSurveyRateFragment())
                SatisfactionSurveyAnswer.NEGATIVE -> showStep(SatisfactionSurveyFeedbackFragment())
                // NONE shows no new step and leaves the current one in place.
                SatisfactionSurveyAnswer.NONE -> Unit
            }
        }
        viewModel.actionEvent.observeEvent(viewLifecycleOwner) { action ->
            when (action) {
                SatisfactionSurveyAction.RATE -> launchPlayStore()
                SatisfactionSurveyAction.FEEDBACK -> launchFeedbackMail()
                SatisfactionSurveyAction.NONE -> Unit
            }
            // Runs after every action, NONE included. dismiss() does not call onCancel, so
            // onSurveyClosed is not reached here; onActionChosen stored the survey before it
            // posted the event.
            dismiss()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A back press or a tap outside the sheet lands here, and the survey is stored with the
        // action NONE and the answer given so far.
        viewModel.onSurveyClosed()
    }

    /**
     * No back stack entry is added, so back cancels the whole sheet instead of returning to the
     * feeling step.
     */
    private fun showStep(step: Fragment) {
        childFragmentManager.beginTransaction()
            .replace(R.id.survey_step_container, step)
            .commit()
    }

    private fun launchPlayStore() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.play_store_link))))
    }

    private fun launchFeedbackMail() {
        // A bare mailto: leaves the recipient to the user, and the subject embeds the app name.
        val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.satisfaction_survey_feedback_subject, getString(R.string.app_name)))
        startActivity(Intent.createChooser(mail, getString(R.string.satisfaction_survey_feedback)))
    }
}
