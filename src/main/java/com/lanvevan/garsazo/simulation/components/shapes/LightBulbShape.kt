/*
 * Draws a light bulb as an oval filling the bounds, lit when the parent's first input is HIGH and
 * in the background colour otherwise, with an outline that marks selection. The state is read from
 * that input on every draw, so no separate update call is needed to change the look. The base
 * class label is drawn last, below the oval.
 */
package com.lanvevan.garsazo.simulation.components.shapes

import android.graphics.Canvas
import android.graphics.Paint

import androidx.core.content.ContextCompat

import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.simulation.components.IComponentBody
import com.lanvevan.garsazo.simulation.helpers.Signal

class LightBulbShape(component: IComponentBody) : ComponentShape(component) {

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val accentStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val onPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val selectionPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val outlineWidth = context.resources.getDimension(R.dimen.light_bulb_outline_width)

    init {
        backgroundPaint.color = ContextCompat.getColor(context, R.color.lightBulbPrimary)
        accentStrokePaint.color = ContextCompat.getColor(context, R.color.lightBulbAccent)
        accentStrokePaint.style = Paint.Style.STROKE
        accentStrokePaint.strokeWidth = outlineWidth

        selectionPaint.color = ContextCompat.getColor(context, R.color.componentSelectionColor)
        selectionPaint.style = Paint.Style.STROKE
        selectionPaint.strokeWidth = outlineWidth

        onPaint.color = ContextCompat.getColor(context, R.color.lightBulbOn)
        onPaint.style = Paint.Style.FILL
        onPaint.strokeWidth = outlineWidth

        bounds.set(0f, 0f, 0f, 0f)
    }

    override fun draw(canvas: Canvas) {
        // The connector groups are drawn first so the bulb's oval lies on top of them.
        component.topGroup.draw(canvas)
        component.rightGroup.draw(canvas)
        component.bottomGroup.draw(canvas)
        component.leftGroup.draw(canvas)

        canvas.drawOval(
            bounds,
            if (component.parentComponent.inputs.first().signal == Signal.HIGH) {
                onPaint
            } else {
                backgroundPaint
            }
        )

        val strokePaint = if (component.isSelected) selectionPaint else accentStrokePaint
        canvas.drawOval(
            bounds,
            strokePaint
        )

        super.draw(canvas)
    }

}
