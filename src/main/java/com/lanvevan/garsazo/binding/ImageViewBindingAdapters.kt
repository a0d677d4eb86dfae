package com.lanvevan.garsazo.binding

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.net.URL
import java.util.WeakHashMap

private val imageScope = MainScope()

/**
 * The address each view was last asked to show; touched on the main thread only.
 */
private val requestedUrls = WeakHashMap<ImageView, String>()

/**
 * Loads the image at [url] off the main thread and shows it. The view is cleared meanwhile, and
 * stays clear when the address is empty or the image cannot be read. A recycled view shows only
 * the image it was asked for last.
 */
@BindingAdapter("imageUrl")
fun loadImage(view: ImageView, url: String?) {
    view.setImageDrawable(null)
    if (url.isNullOrEmpty()) {
        requestedUrls.remove(view)
        return
    }
    requestedUrls[view] = url
    imageScope.launch {
        val bitmap = withContext(Dispatchers.IO) { readBitmap(url) }
        if (bitmap != null && requestedUrls[view] == url) {
            view.setImageBitmap(bitmap)
        }
    }
}

private fun readBitmap(url: String): Bitmap? =
    try {
        URL(url).openStream().use { BitmapFactory.decodeStream(it) }
    } catch (e: Exception) {
        Timber.e(e, "Image not loaded: %s", url)
        null
    }
