/*
 * Draws a note as a filled rounded rectangle with an outline, a line of text centred inside it,
 * and the base label below.
 */
package com.lanvevan.garsazo.newEngine.components.shapes

import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.newEngine.components.IComponentBody

class NoteShape(
    component: IComponentBody
) : ComponentShape(component)
{
    private val primaryPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val accentPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val selectionPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Size for the text centred in the note, separate from the label text size in the base class.
     */
    private val textSize = context.resources.getDimension(R.dimen.cp_note_text_size)
    private val strokeWidth = component.context.resources.getDimension(
            R.dimen.component_selection_stroke_width)
    private val cornerRadius = context.resources.getDimension(R.dimen.component_corner_radius)

    override fun draw(canvas: Canvas) {
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, primaryPaint)

        // A locked note gets a selection-colour outline; otherwise the outline uses the same
        // colour as the fill.
        if (component.isLocked) {
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, selectionPaint)
        } else {
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, accentPaint)
        }

        // Centre alignment centres the text horizontally, but the y value is the baseline, so the
        // glyphs sit just above the vertical centre.
        canvas.drawText("TEST ADADA", bounds.centerX(), bounds.centerY(), textPaint)

        super.draw(canvas)
    }

    init {
        primaryPaint.color = ContextCompat.getColor(component.context, R.color.notePrimary)

        accentPaint.color = ContextCompat.getColor(component.context, R.color.notePrimary)
        accentPaint.style = Paint.Style.STROKE
        accentPaint.strokeWidth = strokeWidth

        selectionPaint.color = ContextCompat
                .getColor(component.context, R.color.component_selection_color)
        selectionPaint.style = Paint.Style.STROKE
        selectionPaint.strokeWidth = strokeWidth

        textPaint.color = ContextCompat
                .getColor(context, R.color.component_label_color)
        textPaint.textSize = textSize
        textPaint.textAlign = Paint.Align.CENTER

        // Starts as an empty rectangle at the origin until the base class sizes and positions it.
        bounds.set(0f, 0f, 0f, 0f)
    }
}
