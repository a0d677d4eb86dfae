/*
 * Draws a pulse button as a rounded body with a circle inset by a margin and filled in an on or
 * off colour. setPosition centres the body and derives the inner circle's bounds, and setSignal
 * picks the fill colour that the next draw uses. innerBounds is only recomputed in setPosition. A
 * change of width or height therefore reaches the circle only once setPosition runs again.
 */
package com.lanvevan.garsazo.simulation.components.shapes

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

import androidx.core.content.ContextCompat

import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.simulation.components.IComponentBody
import com.lanvevan.garsazo.simulation.helpers.Signal

class PulseButtonShape(component: IComponentBody) : ComponentShape(component) {

    private val accentPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val primaryStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val selectionPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val stateFillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rectRadius = component.context.resources.getDimension(R.dimen.component_corner_radius)
    private val strokeWidth = component.context.resources.getDimension(R.dimen.component_selection_stroke_width)
    /**
     * Bounds of the inner circle, with each edge circleMargin inside the body: a body from 0 to 60
     * with a margin of 10 gives 10 to 50.
     */
    private val innerBounds = RectF()
    private val circleMargin = context.resources.getDimension(R.dimen.cp_pulse_button_circle_margin)

    init {
        accentPaint.color = ContextCompat.getColor(component.context, R.color.buttonAccent)
        primaryStrokePaint.color = ContextCompat.getColor(component.context, R.color.buttonPrimary)
        primaryStrokePaint.style = Paint.Style.STROKE
        primaryStrokePaint.strokeWidth = strokeWidth

        stateFillPaint.color = ContextCompat.getColor(component.context, R.color.buttonOff)

        selectionPaint.color =
            ContextCompat.getColor(component.context, R.color.componentSelectionColor)
        selectionPaint.style = Paint.Style.STROKE
        selectionPaint.strokeWidth = strokeWidth

        bounds.set(0f, 0f, 0f, 0f)
    }

    override fun setPosition(x: Float, y: Float) {
        super.setPosition(x, y)
        innerBounds.set(
            bounds.left + circleMargin,
            bounds.top + circleMargin,
            bounds.right - circleMargin,
            bounds.bottom - circleMargin
        )
    }

    override fun draw(canvas: Canvas) {
        canvas.drawRoundRect(bounds, rectRadius, rectRadius, accentPaint)
        canvas.drawOval(innerBounds, primaryStrokePaint)
        // The fill is drawn after the stroke on the same oval, so it covers the inner half of the
        // stroke.
        canvas.drawOval(innerBounds, stateFillPaint)

        component.topGroup.draw(canvas)
        component.rightGroup.draw(canvas)
        component.bottomGroup.draw(canvas)
        component.leftGroup.draw(canvas)

        // The same primary paint outlines the circle and, when the component is unselected, the
        // body.
        val strokePaint = if (component.isSelected) selectionPaint else primaryStrokePaint
        canvas.drawRoundRect(
            bounds,
            rectRadius,
            rectRadius,
            strokePaint
        )

        super.draw(canvas)
    }

    fun setSignal(signal: Signal) {
        // Only HIGH gives the on colour; every other signal value gives the off colour, which is
        // read from resources on each call.
        stateFillPaint.color = if (signal == Signal.HIGH) {
            ContextCompat.getColor(component.parentComponent.context, R.color.buttonOn)
        } else {
            ContextCompat.getColor(component.parentComponent.context, R.color.buttonOff)
        }
    }
}
