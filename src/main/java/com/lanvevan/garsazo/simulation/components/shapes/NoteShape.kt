/*
 * Draws a note as a filled rounded rectangle with a centred line of text and the base class label
 * below it. Selection shows only through the outline. When unselected, the outline uses the same
 * colour as the fill, so the note shows no separate border. This shape draws no connector groups.
 */
package com.lanvevan.garsazo.simulation.components.shapes

import android.graphics.Canvas
import android.graphics.Paint

import androidx.core.content.ContextCompat

import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.simulation.components.IComponentBody

class NoteShape(component: IComponentBody) : ComponentShape(component) {

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val outlinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val selectionPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textSize = context.resources.getDimension(R.dimen.cp_note_text_size)
    private val strokeWidth = component.context.resources.getDimension(R.dimen.component_selection_stroke_width)
    private val rectRadius = context.resources.getDimension(R.dimen.component_corner_radius)

    init {
        backgroundPaint.color = ContextCompat.getColor(component.context, R.color.notePrimary)
        outlinePaint.color = ContextCompat.getColor(component.context, R.color.notePrimary)
        outlinePaint.style = Paint.Style.STROKE
        outlinePaint.strokeWidth = strokeWidth

        selectionPaint.color = ContextCompat.getColor(
            component.context,
            R.color.componentSelectionColor
        )
        selectionPaint.style = Paint.Style.STROKE
        selectionPaint.strokeWidth = strokeWidth

        textPaint.color = ContextCompat.getColor(context, R.color.component_label_color)
        textPaint.textSize = textSize
        textPaint.textAlign = Paint.Align.CENTER

        // Bounds start empty; the size and place come later through the base class's setWidth,
        // setHeight and setPosition.
        bounds.set(0f, 0f, 0f, 0f)
    }

    override fun draw(canvas: Canvas) {
        canvas.drawRoundRect(bounds, rectRadius, rectRadius, backgroundPaint)
        val strokePaint = if (component.isSelected) selectionPaint else outlinePaint
        canvas.drawRoundRect(
            bounds,
            rectRadius,
            rectRadius,
            strokePaint
        )
        // The CENTER alignment centres the text horizontally, but y is the baseline, so the text
        // sits above the vertical centre.
        canvas.drawText("TEST ADADA", bounds.centerX(), bounds.centerY(), textPaint)
        super.draw(canvas)
    }

}
