/*
 * Combines the selected tutorial with the pro status and turns the tutorial's paragraphs into
 * display rows, adding advertisement rows only when the user has no pro.
 */
package com.garsazo.domain.useCase.tutorials

import com.garsazo.domain.entity.tutorials.Tutorial
import com.garsazo.domain.entity.tutorials.TutorialParagraphUiItem
import com.garsazo.domain.entity.tutorials.TutorialUiItem
import com.garsazo.domain.useCase.pro.ObserveProUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * The selected tutorial as shown: its paragraphs, with an advertisement row after every
 * [AD_INTERVAL] paragraphs for a user without pro.
 */
class ObserveTutorialUseCase @Inject constructor(
    private val observeSelectedTutorial: ObserveSelectedTutorial,
    private val observePro: ObserveProUseCase
) {
    /**
     * combine emits once both flows have emitted, then again whenever either emits, so a change of
     * pro status rebuilds the rows of the current tutorial without loading it again.
     */
    fun execute(): Flow<TutorialUiItem> =
        combine(observeSelectedTutorial.execute(), observePro.observe()) { tutorial, isPro ->
            TutorialUiItem(tutorial.info, tutorial.toUiParagraphs(withAds = !isPro))
        }

    private fun Tutorial.toUiParagraphs(withAds: Boolean): List<TutorialParagraphUiItem> =
        paragraphs.flatMapIndexed { index, paragraph ->
            val item = TutorialParagraphUiItem.TutorialParagraph(paragraph)
            // The index > 0 test keeps an ad from coming before the first paragraph. With 7
            // paragraphs, ads go before indexes 3 and 6: P0 P1 P2 Ad P3 P4 P5 Ad P6. No ad ever
            // follows the last paragraph.
            if (withAds && index > 0 && index % AD_INTERVAL == 0) {
                listOf(TutorialParagraphUiItem.Advertisement, item)
            } else {
                listOf(item)
            }
        }

    private companion object {
        const val AD_INTERVAL = 3
    }
}
