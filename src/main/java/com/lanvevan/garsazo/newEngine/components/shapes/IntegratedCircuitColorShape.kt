/*
 * Draws an integrated circuit as a rounded rectangle with its connector groups, an outline and the
 * base label, using colours that `setColor` can replace at runtime.
 */
package com.lanvevan.garsazo.newEngine.components.shapes

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.core.content.ContextCompat
import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.newEngine.components.IComponentBody

class IntegratedCircuitColorShape(
        component: IComponentBody
) : ComponentShape(component)
{
    private val primaryPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val accentPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val selectionPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val cornerRadius = context.resources.getDimension(R.dimen.component_corner_radius)
    private val strokeWidth = context.resources.getDimension(
            R.dimen.component_selection_stroke_width)

    override fun draw(canvas: Canvas) {
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, primaryPaint)

        component.inputGroup.draw(canvas)
        component.outputGroup.draw(canvas)
        component.controlGroup.draw(canvas)
        component.noteGroup.draw(canvas)

        // A locked component is outlined in the selection colour instead of the accent colour.
        if (component.isLocked) {
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, selectionPaint)
        } else {
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, accentPaint)
        }

        super.draw(canvas)
    }

    init {
        primaryPaint.color = ContextCompat.getColor(context, R.color.componentPrimary)

        accentPaint.color = ContextCompat.getColor(context, R.color.componentAccent)
        accentPaint.style = Paint.Style.STROKE
        accentPaint.strokeWidth = strokeWidth

        selectionPaint.color = ContextCompat
                .getColor(context, R.color.component_selection_color)
        selectionPaint.style = Paint.Style.STROKE
        selectionPaint.strokeWidth = strokeWidth

        // Bounds start as an empty rectangle at the origin until the base class applies size and
        // position.
        bounds.set(0f, 0f, 0f, 0f)
    }

    /**
     * Keeps the given colour for the outline and uses a darker version for the fill by scaling the
     * HSV value by 0.8. A colour with value 1.0 therefore fills at 0.8 with the same hue and
     * saturation, and `HSVToColor` returns the fill fully opaque.
     */
    fun setColor(color: Int) {
        val hsb = FloatArray(3)
        Color.colorToHSV(color, hsb)
        hsb[2] *= 0.8f
        accentPaint.color = color
        primaryPaint.color = Color.HSVToColor(hsb)
    }
}
