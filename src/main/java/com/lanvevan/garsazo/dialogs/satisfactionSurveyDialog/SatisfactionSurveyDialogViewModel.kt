package com.lanvevan.garsazo.dialogs.satisfactionSurveyDialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garsazo.domain.useCase.userSatisfaction.InsertUserSatisfactionSurveyUseCase
import com.garsazo.domain.useCase.userSatisfaction.entity.SatisfactionSurveyAction
import com.garsazo.domain.useCase.userSatisfaction.entity.SatisfactionSurveyAnswer
import com.lanvevan.garsazo.util.Consumable
import javax.inject.Inject
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The survey's two steps: how the user feels, then what they agree to do. The dialog and its step
 * fragments share this view model through the dialog. The survey is stored once, with the answer
 * given so far, when an action is chosen or the dialog is closed.
 */
class SatisfactionSurveyDialogViewModel @Inject constructor(
    private val insertUserSatisfactionSurvey: InsertUserSatisfactionSurveyUseCase
) : ViewModel() {

    private var answer = SatisfactionSurveyAnswer.NONE

    private var stored = false

    /**
     * The feeling just answered: POSITIVE leads to the rate step, NEGATIVE to the feedback step.
     */
    val answerEvent = MutableLiveData<Consumable<SatisfactionSurveyAnswer>>()

    /**
     * The action just chosen; the dialog carries it out and closes.
     */
    val actionEvent = MutableLiveData<Consumable<SatisfactionSurveyAction>>()

    fun onFeelingAnswered(answer: SatisfactionSurveyAnswer) {
        this.answer = answer
        answerEvent.value = Consumable(answer)
    }

    fun onActionChosen(action: SatisfactionSurveyAction) {
        store(action)
        actionEvent.value = Consumable(action)
    }

    /**
     * The dialog was closed without an action.
     */
    fun onSurveyClosed() {
        store(SatisfactionSurveyAction.NONE)
    }

    private fun store(action: SatisfactionSurveyAction) {
        if (stored) return
        stored = true
        // The dialog closes right after this; the write goes on when viewModelScope is cleared.
        viewModelScope.launch {
            withContext(NonCancellable) { insertUserSatisfactionSurvey.execute(answer, action) }
        }
    }
}
