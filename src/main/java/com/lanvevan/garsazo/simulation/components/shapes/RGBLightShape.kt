/*
 * Draws an RGB light as a rounded rectangle whose fill colour is mixed from three connectors,
 * together with its connector groups, a selection outline and the base label. The fill is only
 * recomputed in reset. draw therefore shows whatever colour the last reset call produced, and
 * before any reset it shows the primary colour set in init.
 */
package com.lanvevan.garsazo.simulation.components.shapes

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

import androidx.core.content.ContextCompat

import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.simulation.components.IComponentBody
import com.lanvevan.garsazo.simulation.connectors.interfaces.IConnectorBase
import com.lanvevan.garsazo.simulation.helpers.Signal

class RGBLightShape(component: IComponentBody) : ComponentShape(component) {

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val accentStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val onPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val selectionPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * This shape uses its own corner radius resource instead of the shared component radius.
     */
    private val rectRadius = context.resources.getDimension(R.dimen.cp_rgb_light_corner_radius)
    private val strokeWidth = context.resources.getDimension(R.dimen.component_selection_stroke_width)

    init {
        backgroundPaint.color = ContextCompat.getColor(context, R.color.lightBulbPrimary)
        accentStrokePaint.color = ContextCompat.getColor(context, R.color.lightBulbAccent)
        accentStrokePaint.style = Paint.Style.STROKE
        accentStrokePaint.strokeWidth = strokeWidth

        selectionPaint.color = ContextCompat.getColor(context, R.color.componentSelectionColor)
        selectionPaint.style = Paint.Style.STROKE
        selectionPaint.strokeWidth = strokeWidth

        onPaint.color = ContextCompat.getColor(context, R.color.lightBulbOn)
        onPaint.style = Paint.Style.FILL
        onPaint.strokeWidth = strokeWidth

        bounds.set(0f, 0f, 0f, 0f)
    }

    override fun draw(canvas: Canvas) {
        canvas.drawRoundRect(bounds, rectRadius, rectRadius, backgroundPaint)

        component.topGroup.draw(canvas)
        component.rightGroup.draw(canvas)
        component.bottomGroup.draw(canvas)
        component.leftGroup.draw(canvas)

        val strokePaint = if (component.isSelected) selectionPaint else accentStrokePaint
        canvas.drawRoundRect(
            bounds,
            rectRadius,
            rectRadius,
            strokePaint
        )

        super.draw(canvas)
    }

    override fun reset() {
        // Connectors 0, 1 and 2 drive red, green and blue; each channel is fully on at HIGH and
        // off otherwise, which gives eight possible colours. Fewer than three connectors, or a
        // connector that is not an IConnectorBase, makes this throw.
        val red =
            if ((component.connectors[0] as IConnectorBase).signal == Signal.HIGH) 255 else 0
        val green =
            if ((component.connectors[1] as IConnectorBase).signal == Signal.HIGH) 255 else 0
        val blue =
            if ((component.connectors[2] as IConnectorBase).signal == Signal.HIGH) 255 else 0

        // For example, HIGH, LOW, HIGH gives rgb(255, 0, 255), a magenta fill, and all LOW gives
        // black.
        val newColor = Color.rgb(red, green, blue)
        backgroundPaint.color = newColor
    }

}
