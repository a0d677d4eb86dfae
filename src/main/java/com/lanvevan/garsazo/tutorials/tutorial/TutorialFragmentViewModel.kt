/*
 * Exposes the tutorial from the use case to a fragment as LiveData, while tracking loading and
 * error state and sending one-shot back-navigation events. The flow is collected by asLiveData
 * only while paragraphs has an active observer, and paragraphs updates on each tutorial emitted.
 */
package com.lanvevan.garsazo.tutorials.tutorial

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.garsazo.domain.entity.tutorials.TutorialParagraphUiItem
import com.garsazo.domain.entity.tutorials.TutorialUiItem
import com.garsazo.domain.useCase.tutorials.ObserveTutorialUseCase
import com.lanvevan.garsazo.util.Consumable
import com.lanvevan.garsazo.util.UiError
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class TutorialFragmentViewModel @Inject constructor(
  observeTutorial: ObserveTutorialUseCase
) : ViewModel() {

  val loading: MutableLiveData<Boolean> = MutableLiveData(false)

  val error: MutableLiveData<UiError> = MutableLiveData(UiError.NoError)

  val navigation = MutableLiveData<Consumable<Navigation>>()

  private val tutorial: LiveData<TutorialUiItem> = observeTutorial.execute()
    .onStart {
      loading.value = true
      error.value = UiError.NoError
    }
    .catch { cause ->
      loading.value = false
      error.value = UiError.Error(cause.localizedMessage ?: "")
    }
    .onCompletion { loading.value = false }
    .onEach { loading.value = false }
    .asLiveData(viewModelScope.coroutineContext)

  // The info card is shown before the tutorial's own paragraphs.
  val paragraphs: LiveData<List<TutorialParagraphUiItem>> = tutorial.map { item ->
    listOf(TutorialParagraphUiItem.TutorialInfoCard(item.tutorialInfo)) + item.paragraphs
  }

  /**
   * Sets the value directly, so it must be called on the main thread.
   */
  fun goBack() {
    navigation.value = Consumable(Navigation.GO_BACK)
  }

  enum class Navigation {
    GO_BACK
  }
}
