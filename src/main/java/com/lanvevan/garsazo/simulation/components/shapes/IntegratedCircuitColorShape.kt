/*
 * Draws an integrated circuit as a filled rounded rectangle with its connector groups, an outline
 * whose colour shows selection, and then the base class label. setColor lets callers tint the body
 * while it runs. It replaces both the fill and the unselected outline colour, and the change
 * appears on the next draw.
 */
package com.lanvevan.garsazo.simulation.components.shapes

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

import androidx.core.content.ContextCompat

import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.simulation.components.IComponentBody

class IntegratedCircuitColorShape(component: IComponentBody) : ComponentShape(component) {

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val accentStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val selectionPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rectRadius = context.resources.getDimension(R.dimen.component_corner_radius)
    private val strokeWidth = context.resources.getDimension(R.dimen.component_selection_stroke_width)

    init {
        backgroundPaint.color = ContextCompat.getColor(context, R.color.componentPrimary)
        accentStrokePaint.color = ContextCompat.getColor(context, R.color.componentAccent)
        accentStrokePaint.style = Paint.Style.STROKE
        accentStrokePaint.strokeWidth = strokeWidth

        selectionPaint.color = ContextCompat.getColor(context, R.color.componentSelectionColor)
        selectionPaint.style = Paint.Style.STROKE
        selectionPaint.strokeWidth = strokeWidth

        bounds.set(0f, 0f, 0f, 0f)
    }

    override fun draw(canvas: Canvas) {
        canvas.drawRoundRect(bounds, rectRadius, rectRadius, backgroundPaint)

        component.topGroup.draw(canvas)
        component.rightGroup.draw(canvas)
        component.bottomGroup.draw(canvas)
        component.leftGroup.draw(canvas)

        // While the component is selected, the selection paint replaces the accent outline, so a
        // colour set through setColor shows on the outline only when it is unselected.
        val strokePaint = if (component.isSelected) selectionPaint else accentStrokePaint
        canvas.drawRoundRect(
            bounds,
            rectRadius,
            rectRadius,
            strokePaint
        )

        super.draw(canvas)
    }

    fun setColor(color: Int) {
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        // The fill keeps the hue and saturation but drops the brightness to 80 percent, so a value
        // of 1.0 becomes 0.8 and the body reads darker than its outline.
        hsv[2] *= 0.8f
        accentStrokePaint.color = color
        backgroundPaint.color = Color.HSVToColor(hsv)
    }

}
