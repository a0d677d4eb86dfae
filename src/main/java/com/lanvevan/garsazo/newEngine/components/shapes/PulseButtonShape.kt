/*
 * Draws a pulse button as a rounded body with an inset circle whose inner fill shows the signal
 * passed to `setSignal`. `setPosition` must run after sizing so the circle follows the body;
 * before the first call `circleRect` is empty.
 */
package com.lanvevan.garsazo.newEngine.components.shapes

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import androidx.core.content.ContextCompat
import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.newEngine.components.IComponentBody
import com.lanvevan.garsazo.newEngine.helpers.Signal

class PulseButtonShape(
        component: IComponentBody
) : ComponentShape(component)
{
    private val accentPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Stroke paint shared by the circle's ring and, when the component is not locked, the body
     * outline.
     */
    private val primaryPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val selectionPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val stateFillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val cornerRadius = component.context.resources.getDimension(
            R.dimen.component_corner_radius)
    private val strokeWidth = component.context.resources.getDimension(
            R.dimen.component_selection_stroke_width)
    private val circleRect = RectF()
    private val circleMargin = context.resources.getDimension(R.dimen.cp_pulse_button_circle_margin)

    override fun draw(canvas: Canvas) {

        // `accentPaint` keeps the default fill style, so this paints the solid body.
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, accentPaint)
        canvas.drawOval(circleRect, primaryPaint)
        // The state fill is drawn after the ring, so it covers the inner half of the ring's
        // stroke.
        canvas.drawOval(circleRect, stateFillPaint)

        component.inputGroup.draw(canvas)
        component.outputGroup.draw(canvas)
        component.controlGroup.draw(canvas)
        component.noteGroup.draw(canvas)

        if (component.isLocked) {
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, selectionPaint)
        } else {
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, primaryPaint)
        }

        super.draw(canvas)
    }

    /**
     * HIGH picks the on colour and every other signal picks the off colour. The colour is looked
     * up from resources on each call and appears on the next draw.
     */
    fun setSignal(signal: Signal) {
        stateFillPaint.color = ContextCompat.getColor(component.parentComponent.context,
                if (signal == Signal.HIGH) {
                    R.color.buttonOn
                } else {
                    R.color.buttonOff
                })
    }

    override fun setPosition(x: Float, y: Float) {
        super.setPosition(x, y)

        // For example, bounds 0..100 on both axes with a margin of 10 give a circle spanning
        // 10..90.
        circleRect.set(
                bounds.left + circleMargin,
                bounds.top + circleMargin,
                bounds.right - circleMargin,
                bounds.bottom - circleMargin
        )
    }

    init {
        accentPaint.color = ContextCompat.getColor(component.context,
                R.color.buttonAccent)

        primaryPaint.color = ContextCompat.getColor(component.context,
                R.color.buttonPrimary)
        primaryPaint.style = Paint.Style.STROKE
        primaryPaint.strokeWidth = strokeWidth

        // The button starts in the off colour until `setSignal` is first called.
        stateFillPaint.color = ContextCompat.getColor(component.context,
                R.color.buttonOff)

        selectionPaint.color = ContextCompat.getColor(component.context,
                R.color.component_selection_color)
        selectionPaint.style = Paint.Style.STROKE
        selectionPaint.strokeWidth = strokeWidth

        bounds.set(0f, 0f, 0f, 0f)
    }
}
