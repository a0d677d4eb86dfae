/*
 * Exposes the tutorials stream as LiveData, along with loading and error state that the flow
 * operators update as the stream starts, emits, fails or ends. A click both starts tutorial
 * selection and raises a one-shot navigation event.
 */
package com.lanvevan.garsazo.tutorials.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.garsazo.domain.entity.tutorials.TutorialInfo
import com.garsazo.domain.useCase.tutorials.ObserveTutorialsUseCase
import com.garsazo.domain.useCase.tutorials.SelectTutorialUseCase
import com.lanvevan.garsazo.util.Consumable
import com.lanvevan.garsazo.util.UiError
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class TutorialsListFragmentViewModel @Inject constructor(
    observeTutorials: ObserveTutorialsUseCase,
    private val selectTutorial: SelectTutorialUseCase
) : ViewModel() {
    val loading = MutableLiveData(false)

    val error = MutableLiveData<UiError>(UiError.NoError)

    /**
     * The flow is collected only while tutorials has an active observer. onStart raises loading
     * and clears any old error, each emission lowers loading, and a failure lowers loading and
     * records the message. Completion also lowers loading, so it ends false on every path.
     */
    val tutorials: LiveData<List<TutorialInfo>> =
        observeTutorials.execute()
            .onStart {
                loading.value = true
                error.value = UiError.NoError
            }
            .catch { throwable ->
                loading.value = false
                // A throwable whose localizedMessage is null is reported as an empty message.
                error.value = UiError.Error(throwable.localizedMessage.orEmpty())
            }
            .onCompletion {
                loading.value = false
            }
            .onEach {
                loading.value = false
            }
            .asLiveData(viewModelScope.coroutineContext)

    val navigationEvent: MutableLiveData<Consumable<Unit>> = MutableLiveData()

    /**
     * selectTutorial runs in a coroutine while the navigation event is set synchronously, so
     * navigation can begin before selection has finished.
     */
    fun onTutorialClicked(tutorialInfo: TutorialInfo) {
        viewModelScope.launch {
            selectTutorial.execute(tutorialInfo)
        }
        navigationEvent.value = Consumable(Unit)
    }
}
