/*
 * Draws a toggle button component as a rounded rectangle whose fill shows the button's output
 * signal. The fill colour lives in fillPaint and changes only in reset, which reads the parent's
 * first connector. draw paints whatever colour was set last, starting from the off colour.
 */
package com.lanvevan.garsazo.simulation.components.shapes

import android.graphics.Canvas
import android.graphics.Paint

import androidx.core.content.ContextCompat

import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.simulation.components.IComponentBody
import com.lanvevan.garsazo.simulation.components.implementation.inputs.ToggleButton
import com.lanvevan.garsazo.simulation.connectors.interfaces.IConnectorBase
import com.lanvevan.garsazo.simulation.helpers.Signal

class ToggleButtonShape(component: IComponentBody) : ComponentShape(component) {

    /**
     * Resources and colours come from the parent component's context rather than from the shape's
     * own context.
     */
    private val cornerRadius =
        component.parentComponent.context.resources.getDimension(R.dimen.component_corner_radius)

    private val selectionStrokeWidth =
        component.parentComponent.context.resources.getDimension(R.dimen.component_selection_stroke_width)

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = ContextCompat.getColor(component.parentComponent.context, R.color.buttonOff)
    }

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = ContextCompat.getColor(component.parentComponent.context, R.color.buttonPrimary)

        this.style = Paint.Style.STROKE

        this.strokeWidth = selectionStrokeWidth
    }

    private val selectionPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color =
            ContextCompat.getColor(component.parentComponent.context, R.color.componentSelectionColor)

        this.style = Paint.Style.STROKE

        this.strokeWidth = selectionStrokeWidth
    }

    init {
        bounds.set(0f, 0f, 0f, 0f)
    }

    /**
     * HIGH picks the on colour, and any other signal, including LOW, picks the off colour. This
     * changes the shared fillPaint, so the new colour shows on the next draw.
     */
    private fun setFillColor(signal: Signal) {
        this.fillPaint.color = ContextCompat.getColor(
            component.parentComponent.context,
            if (signal == Signal.HIGH) R.color.buttonOn else R.color.buttonOff
        )
    }

    override fun draw(canvas: Canvas) {

        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, fillPaint)

        component.topGroup.draw(canvas)
        component.rightGroup.draw(canvas)
        component.bottomGroup.draw(canvas)
        component.leftGroup.draw(canvas)

        // The outline is drawn over the fill and the connector groups, and selection swaps its
        // colour for the selection colour at the same width.
        if (component.isSelected) {
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, selectionPaint)
        } else {
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, strokePaint)
        }
        super.draw(canvas)
    }

    override fun reset() {
        // This local shadows the component property with the parent component for the rest of the
        // method.
        val component = component.parentComponent

        // Only a ToggleButton parent updates the fill, and for any other parent reset leaves the
        // colour unchanged. The parent's connector 0 must be castable to IConnectorBase, or the
        // cast throws.
        if (component is ToggleButton) {
            setFillColor((component.connectors[0] as IConnectorBase).signal)
        }
    }
}
