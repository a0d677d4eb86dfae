// Stand-in for the colour picker library's ColorPickerDialogBuilder (com.flask.colorpicker), which
// the registry does not serve: the members the app calls. It builds an AlertDialog holding a
// ColorPickerView; the positive button hands the selected colour to its listener.
package com.flask.colorpicker.builder

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import com.flask.colorpicker.ColorPickerView

class ColorPickerDialogBuilder private constructor(private val context: Context) {
    private val builder = AlertDialog.Builder(context)
    private var initialColor = 0
    private var density = 8
    private var positive: Pair<String, ColorPickerClickListener>? = null

    /**
     * Only the wheel of dots is drawn, whatever the type.
     */
    fun wheelType(wheelType: ColorPickerView.WHEEL_TYPE) = this

    fun setTitle(title: String) = apply { builder.setTitle(title) }

    fun initialColor(color: Int) = apply { initialColor = color }

    fun density(density: Int) = apply { this.density = density }

    /**
     * The picker has no field to type a colour in.
     */
    fun showColorEdit(showEdit: Boolean) = this

    fun setNegativeButton(text: String, listener: DialogInterface.OnClickListener) =
        apply { builder.setNegativeButton(text, listener) }

    fun setPositiveButton(text: String, listener: ColorPickerClickListener) = apply { positive = text to listener }

    fun build(): AlertDialog {
        val view = ColorPickerView(context, density).apply { selectedColor = initialColor }
        builder.setView(view)
        positive?.let { (text, listener) ->
            builder.setPositiveButton(text) { dialog, _ ->
                listener.onClick(dialog, view.selectedColor, arrayOf(view.selectedColor))
            }
        }
        return builder.create()
    }

    companion object {
        @JvmStatic
        fun with(context: Context) = ColorPickerDialogBuilder(context)
    }
}
