/*
 * Draws a toggle button body whose fill shows the button's output state. offPaint holds the
 * current fill colour: it starts as buttonOff, and flip recolours it from the first connector's
 * signal. draw does not read the signal itself, so it shows whatever state the last flip saw.
 * Dimensions and colours are read through the parent component's context.
 */
package com.lanvevan.garsazo.newEngine.components.shapes

import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.newEngine.components.IComponentBody
import com.lanvevan.garsazo.newEngine.components.implementation.inputs.ToggleButton
import com.lanvevan.garsazo.newEngine.connectors.interfaces.IConnectorBase
import com.lanvevan.garsazo.newEngine.helpers.Signal

class ToggleButtonShape(component: IComponentBody) : ComponentShape(component) {

    /**
     * Holds the fill for both states; setSignalColor switches its colour.
     */
    private val offPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val selectionPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val cornerRadius =
        component.parentComponent.context.resources.getDimension(R.dimen.component_corner_radius)
    private val strokeWidth =
        component.parentComponent.context.resources.getDimension(R.dimen.component_selection_stroke_width)

    init {
        offPaint.color =
            ContextCompat.getColor(component.parentComponent.context, R.color.buttonOff)
        strokePaint.color =
            ContextCompat.getColor(component.parentComponent.context, R.color.buttonPrimary)
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = strokeWidth
        selectionPaint.color =
            ContextCompat.getColor(component.parentComponent.context, R.color.component_selection_color)
        selectionPaint.style = Paint.Style.STROKE
        selectionPaint.strokeWidth = strokeWidth
        bounds.set(0F, 0F, 0F, 0F)
    }

    /**
     * Only HIGH selects buttonOn; any other signal value gives buttonOff.
     */
    private fun setSignalColor(signal: Signal) {
        if (signal == Signal.HIGH) offPaint.color =
            ContextCompat.getColor(component.parentComponent.context, R.color.buttonOn)
        else offPaint.color =
            ContextCompat.getColor(component.parentComponent.context, R.color.buttonOff)
    }

    override fun draw(canvas: Canvas) {
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, offPaint)
        component.inputGroup.draw(canvas)
        component.outputGroup.draw(canvas)
        component.controlGroup.draw(canvas)
        component.noteGroup.draw(canvas)
        if (component.isLocked) {
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, selectionPaint)
        } else {
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, strokePaint)
        }
        super.draw(canvas)
    }

    override fun flip() {
        // The colour changes only when the parent is a ToggleButton; for any other parent, flip
        // leaves the fill as it was. Connector 0 must be an IConnectorBase or the cast throws.
        if (component.parentComponent is ToggleButton) {
            val output0Signal =
                (component.parentComponent.connectors[0] as IConnectorBase).signal
            setSignalColor(output0Signal)
        }
    }
}
