/*
 * Draws a connector that sticks out to the left of its anchor: a circle whose outer edge lies
 * height to the left of x, a horizontal leg from the circle to x, and a left-aligned label just
 * right of x. draw uses the points setPosition last computed.
 */
package com.lanvevan.garsazo.simulation.connectors.shapes

import android.graphics.Canvas
import android.graphics.Paint
import com.lanvevan.garsazo.simulation.connectors.interfaces.IConnector
import kotlin.math.roundToInt

class LeftConnectorShape(val connector: IConnector) : ConnectorShape(connector) {

    init {
        labelPaint.textAlign = Paint.Align.LEFT
    }

    override fun setPosition(x: Float, y: Float) {
        // With height 20 and width 8, the circle spans x-20 to x-12, so the leg drawn from
        // bounds.right to x is 12 long.
        bounds.offsetTo(x - height, y + connector.offset)
        hitBounds.offsetTo(x - height - margin, y + connector.offset - margin)
        endPoint.set(x, bounds.centerY())
        // Adding half the text size to the baseline roughly centres the label on the leg.
        labelPosition.set(x + labelMargin, bounds.centerY() + labelPaint.textSize / 2)
        iconDrawable.setBounds(
            bounds.left.roundToInt(),
            bounds.top.roundToInt(),
            bounds.right.roundToInt(),
            bounds.bottom.roundToInt()
        )
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        canvas.drawLine(bounds.right, bounds.centerY(), endPoint.x, endPoint.y, legPaint)
        if (connector.label.isNotEmpty())
            canvas.drawText(connector.label, labelPosition.x, labelPosition.y, labelPaint)
        if (isSelected) {
            canvas.drawOval(bounds, removeVariantPaint)
            canvas.drawOval(bounds, removeFillPaint)
            iconDrawable.draw(canvas)
        } else {
            canvas.drawOval(bounds, strokePaint)
        }
        if (connector.isHighlighted) {
            canvas.drawOval(bounds, selectedPaint)
        }
    }
}
