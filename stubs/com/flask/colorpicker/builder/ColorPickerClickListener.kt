// Stand-in for the colour picker library's ColorPickerClickListener (com.flask.colorpicker), which
// the registry does not serve: told the chosen colour when the dialog's positive button is pressed.
package com.flask.colorpicker.builder

import android.content.DialogInterface

interface ColorPickerClickListener {
    fun onClick(dialog: DialogInterface?, selectedColor: Int, allColors: Array<Int?>?)
}
