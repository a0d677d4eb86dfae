package com.lanvevan.garsazo.binding

import android.webkit.WebView
import androidx.databinding.BindingAdapter

/**
 * Shows an HTML fragment, such as a tutorial's table.
 */
@BindingAdapter("content")
fun loadContent(view: WebView, content: String?) {
    view.loadDataWithBaseURL(null, content.orEmpty(), "text/html", "UTF-8", null)
}
