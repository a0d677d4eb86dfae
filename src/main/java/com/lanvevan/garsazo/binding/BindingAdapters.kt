/*
 * Sets an ImageView's picture from a drawable resource id, for layouts that bind the icon
 * attribute.
 */
package com.lanvevan.garsazo.binding

import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter

object BindingAdapters {

    /**
     * Shows the drawable resource [icon]; 0 shows none.
     */
    @JvmStatic
    @BindingAdapter("icon")
    fun setIcon(view: ImageView, @DrawableRes icon: Int) {
        view.setImageResource(icon)
    }
}
