/*
 * Binding adapters that fill TextViews from tutorial data: HTML body text, an optional caption,
 * and a difficulty label looked up in string resources. Each adapter treats null input as clearing
 * the text.
 */
package com.lanvevan.garsazo.binding

import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter
import com.garsazo.domain.entity.tutorials.Caption
import com.garsazo.domain.entity.tutorials.Difficulty
import com.lanvevan.garsazo.R

/**
 * Shows tutorial text, which is written in HTML.
 */
@BindingAdapter("textContent")
fun setTextContent(view: TextView, content: String?) {
    // COMPACT mode separates block elements with single line breaks rather than blank lines.
    view.text = content?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT) }
}

/**
 * An image without a caption hides the caption view.
 */
@BindingAdapter("caption")
fun setCaption(view: TextView, caption: Caption?) {
    if (caption is Caption.Text) {
        view.text = caption.text
        view.visibility = View.VISIBLE
    } else {
        // The text is cleared as well, so a reused view does not keep an earlier caption while
        // hidden.
        view.text = null
        view.visibility = View.GONE
    }
}

@BindingAdapter("difficulty")
fun setDifficulty(view: TextView, difficulty: Difficulty?) {
    // The when covers every enum value plus null, so adding a Difficulty value stops this
    // compiling until it gets a label.
    view.text = when (difficulty) {
        Difficulty.BEGINNER -> view.context.getString(R.string.difficulty_beginner)
        Difficulty.INTERMEDIATE -> view.context.getString(R.string.difficulty_intermediate)
        Difficulty.ADVANCED -> view.context.getString(R.string.difficulty_advanced)
        null -> null
    }
}
