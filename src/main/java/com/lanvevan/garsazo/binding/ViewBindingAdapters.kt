package com.lanvevan.garsazo.binding

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.databinding.BindingAdapter

/**
 * Tints the image with the colour resource [color]; 0 removes the tint.
 */
@BindingAdapter("color")
fun setColor(view: ImageView, @ColorRes color: Int) {
    val tint = if (color == 0) null else ColorStateList.valueOf(ContextCompat.getColor(view.context, color))
    ImageViewCompat.setImageTintList(view, tint)
}

/**
 * A hidden view takes no space (GONE).
 */
@BindingAdapter("visible")
fun setVisible(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}
