/*
 * Draws a connector that sticks out to the right of its anchor: a circle ending height to the
 * right of x, a horizontal leg back to x, and a right-aligned label that ends labelMargin left of
 * x. draw uses the points setPosition last computed.
 */
package com.lanvevan.garsazo.simulation.connectors.shapes

import android.graphics.Canvas
import android.graphics.Paint
import com.lanvevan.garsazo.simulation.connectors.interfaces.IConnector
import kotlin.math.roundToInt

class RightConnectorShape(val connector: IConnector) : ConnectorShape(connector) {

    init {
        labelPaint.textAlign = Paint.Align.RIGHT
    }

    override fun setPosition(x: Float, y: Float) {
        // Starting the box at x + verticalOffset puts its right edge at x + height; with height 20
        // and width 8, the circle spans x+12 to x+20 and the leg is 12 long.
        bounds.offsetTo(x + verticalOffset, y + connector.offset)
        hitBounds.offsetTo(x + verticalOffset - margin, y + connector.offset - margin)
        endPoint.set(x, bounds.centerY())
        // Adding half the text size to the baseline roughly centres the label on the leg.
        labelPosition.set(x - labelMargin, bounds.centerY() + labelPaint.textSize / 2)
        iconDrawable.setBounds(
            bounds.left.roundToInt(),
            bounds.top.roundToInt(),
            bounds.right.roundToInt(),
            bounds.bottom.roundToInt()
        )
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        canvas.drawLine(bounds.left, bounds.centerY(), endPoint.x, endPoint.y, legPaint)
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
