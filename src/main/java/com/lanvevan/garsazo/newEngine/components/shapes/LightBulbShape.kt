/*
 * Draws a light bulb as an oval whose fill switches between an off colour and an on colour. `flip`
 * reads the first connector's signal and calls `setOn`, which only swaps which paint `draw` uses.
 */
package com.lanvevan.garsazo.newEngine.components.shapes

import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.newEngine.components.IComponentBody
import com.lanvevan.garsazo.newEngine.connectors.interfaces.IConnectorBase
import com.lanvevan.garsazo.newEngine.helpers.Signal

class LightBulbShape(
    component: IComponentBody
) : ComponentShape(component)
{
    private val primaryPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val accentPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val onPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val selectionPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Points at either `primaryPaint` or `onPaint`; `setOn` reassigns this reference and never
     * changes a paint's colour.
     */
    private var currentPaint = primaryPaint

    /**
     * Used as the stroke width for both the accent and selection outlines.
     */
    private val outlineWidth = context.resources.getDimension(R.dimen.light_bulb_outline_width)

    override fun draw(canvas: Canvas) {
        component.inputGroup.draw(canvas)
        component.outputGroup.draw(canvas)
        component.controlGroup.draw(canvas)
        component.noteGroup.draw(canvas)

        // The oval is drawn after the connector groups, so it covers any part of them that lies
        // inside bounds.
        canvas.drawOval(bounds, currentPaint)

        if (component.isLocked) {
            canvas.drawOval(bounds, selectionPaint)
        } else {
            canvas.drawOval(bounds, accentPaint)
        }

        super.draw(canvas)
    }

    override fun flip() {
        // Requires `connectors[0]` to exist and be an `IConnectorBase`; any signal other than HIGH
        // turns the bulb off.
        setOn((component.connectors[0] as IConnectorBase).signal == Signal.HIGH)
    }

    fun setOn(on: Boolean) {
        currentPaint = if (on) onPaint else primaryPaint
    }

    init {
        primaryPaint.color = ContextCompat.getColor(context,
                R.color.lightBulbPrimary)

        accentPaint.color = ContextCompat.getColor(context, R.color.lightBulbAccent)
        accentPaint.style = Paint.Style.STROKE
        accentPaint.strokeWidth = outlineWidth

        selectionPaint.color = ContextCompat.getColor(context,
                R.color.component_selection_color)
        selectionPaint.style = Paint.Style.STROKE
        selectionPaint.strokeWidth = outlineWidth

        onPaint.color = ContextCompat.getColor(context,
                R.color.lightBulbOn)
        onPaint.style = Paint.Style.FILL
        onPaint.strokeWidth = outlineWidth

        bounds.set(0f, 0f, 0f, 0f)
    }
}
