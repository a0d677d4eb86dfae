/*
 * Draws a plain rounded-rectangle component with no icon, filled in the logic accent colour and
 * outlined in that same colour unless it is selected. Positioning is left entirely to the base
 * class, and draw layers the fill, the connector groups and the outline.
 */
package com.lanvevan.garsazo.simulation.components.shapes

import android.graphics.Canvas
import android.graphics.Paint

import androidx.core.content.ContextCompat

import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.simulation.components.IComponentBody

class StandardNoIconColorShape(component: IComponentBody) : ComponentShape(component) {

    private val cornerRadius =
        context.resources.getDimension(R.dimen.component_corner_radius)

    private val selectionStrokeWidth =
        context.resources.getDimension(R.dimen.component_selection_stroke_width)

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color =
            ContextCompat.getColor(this@StandardNoIconColorShape.context, R.color.logicAccent)
    }

    /**
     * This uses the same colour as the fill, so when the shape is unselected the outline only
     * widens the filled edge and shows no separate border colour.
     */
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color =
            ContextCompat.getColor(this@StandardNoIconColorShape.context, R.color.logicAccent)

        this.style = Paint.Style.STROKE

        this.strokeWidth = selectionStrokeWidth
    }

    private val selectionPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = ContextCompat.getColor(
            this@StandardNoIconColorShape.context,
            R.color.componentSelectionColor
        )

        this.style = Paint.Style.STROKE

        this.strokeWidth = selectionStrokeWidth
    }

    init {
        bounds.set(0f, 0f, 0f, 0f)
    }

    override fun draw(canvas: Canvas) {
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, fillPaint)
        component.topGroup.draw(canvas)
        component.rightGroup.draw(canvas)
        component.bottomGroup.draw(canvas)
        component.leftGroup.draw(canvas)
        // Selection replaces the outline colour with the selection colour at the same stroke
        // width, so the outline becomes visible only when the shape is selected.
        if (component.isSelected) {
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, selectionPaint)
        } else {
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, strokePaint)
        }
        // The base drawing runs last, so anything it paints lies over the outline.
        super.draw(canvas)
    }
}
