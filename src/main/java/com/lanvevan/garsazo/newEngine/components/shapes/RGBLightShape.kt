/*
 * Draws an RGB light as a rounded rectangle whose fill colour `flip` rebuilds from three connector
 * signals, followed by the connector groups, an outline and the base label.
 */
package com.lanvevan.garsazo.newEngine.components.shapes

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.core.content.ContextCompat
import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.newEngine.components.IComponentBody
import com.lanvevan.garsazo.newEngine.connectors.interfaces.IConnectorBase
import com.lanvevan.garsazo.newEngine.helpers.Signal

class RGBLightShape(
    component: IComponentBody
) : ComponentShape(component)
{
    private val primaryPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val accentPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val onPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val selectionPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var currentPaint = primaryPaint

    private val cornerRadius = context.resources.getDimension(R.dimen.cp_rgb_light_corner_radius)
    private val strokeWidth = context.resources.getDimension(R.dimen.component_selection_stroke_width)

    override fun draw(canvas: Canvas) {
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, primaryPaint)

        component.inputGroup.draw(canvas)
        component.outputGroup.draw(canvas)
        component.controlGroup.draw(canvas)
        component.noteGroup.draw(canvas)

        // A locked light is outlined in the selection colour; otherwise it is outlined in the
        // accent colour.
        if (component.isLocked) {
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, selectionPaint)
        } else {
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, accentPaint)
        }

        super.draw(canvas)
    }

    override fun flip() {
        // Connectors 0, 1 and 2 must each exist and be an `IConnectorBase`. A HIGH signal gives
        // that channel 255 and anything else gives 0.
        val r = if ((component.connectors[0] as IConnectorBase).signal == Signal.HIGH) 0xFF else 0x0
        val g = if ((component.connectors[1] as IConnectorBase).signal == Signal.HIGH) 0xFF else 0x0
        val b = if ((component.connectors[2] as IConnectorBase).signal == Signal.HIGH) 0xFF else 0x0

        // For example, red and blue HIGH with green LOW gives `Color.rgb(255, 0, 255)`, an opaque
        // magenta; all LOW gives opaque black.
        primaryPaint.color = Color.rgb(r, g, b)
    }

    init {
        // This colour shows only until the first `flip` replaces it.
        primaryPaint.color = ContextCompat.getColor(context, R.color.lightBulbPrimary)

        accentPaint.color = ContextCompat.getColor(context, R.color.lightBulbAccent)
        accentPaint.style = Paint.Style.STROKE
        accentPaint.strokeWidth = strokeWidth

        selectionPaint.color = ContextCompat.getColor(context, R.color.component_selection_color)
        selectionPaint.style = Paint.Style.STROKE
        selectionPaint.strokeWidth = strokeWidth

        onPaint.color = ContextCompat.getColor(context, R.color.lightBulbOn)
        onPaint.style = Paint.Style.FILL
        onPaint.strokeWidth = strokeWidth

        // Starts as an empty rectangle at the origin until the base class sizes and positions it.
        bounds.set(0f, 0f, 0f, 0f)
    }
}
