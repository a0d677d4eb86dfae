/*
 * Draws a plain rounded component body in the logic accent colour with no icon. The connector
 * groups go on top, then a frame that takes the selection colour while the component is locked.
 */
package com.lanvevan.garsazo.newEngine.components.shapes

import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.newEngine.components.IComponentBody

class StandardNoIconColorShape(component: IComponentBody) : ComponentShape(component) {

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val selectionPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val cornerRadius = context.resources.getDimension(R.dimen.component_corner_radius)
    private val strokeWidth =
        context.resources.getDimension(R.dimen.component_selection_stroke_width)

    init {
        fillPaint.color = ContextCompat.getColor(context, R.color.logicAccent)
        // Outline and fill share one colour, so an unlocked body shows no distinct border; only
        // the locked selection frame contrasts with the fill.
        strokePaint.color = ContextCompat.getColor(context, R.color.logicAccent)
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = strokeWidth
        selectionPaint.color = ContextCompat.getColor(context, R.color.component_selection_color)
        selectionPaint.style = Paint.Style.STROKE
        selectionPaint.strokeWidth = strokeWidth
        // Bounds start empty, and this class never sizes them itself; any later size comes from
        // outside this class, such as the base class.
        bounds.set(0F, 0F, 0F, 0F)
    }

    override fun draw(canvas: Canvas) {
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, fillPaint)
        component.inputGroup.draw(canvas)
        component.outputGroup.draw(canvas)
        component.controlGroup.draw(canvas)
        component.noteGroup.draw(canvas)
        if (component.isLocked) {
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, selectionPaint)
        } else {
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, strokePaint)
        }
        super.draw(canvas)
    }
}
