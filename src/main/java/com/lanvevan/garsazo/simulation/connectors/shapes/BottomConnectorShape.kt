/*
 * Draws a connector that hangs below its anchor point: a circle joined to the anchor by a vertical
 * leg, with a centred label above the anchor. draw uses the points that setPosition last computed.
 * Unlike the other sides, setPosition also writes the circle centre back into the connector's
 * position.
 */
package com.lanvevan.garsazo.simulation.connectors.shapes

import android.graphics.Canvas
import android.graphics.Paint
import com.lanvevan.garsazo.simulation.connectors.interfaces.IConnector
import kotlin.math.roundToInt

class BottomConnectorShape(val connector: IConnector) : ConnectorShape(connector) {

    init {
        labelPaint.textAlign = Paint.Align.CENTER
    }

    override fun setPosition(x: Float, y: Float) {
        // With height 20 and width 8, verticalOffset is 12, so the circle spans y+12 to y+20 and
        // the leg from its top to y is 12 long.
        bounds.offsetTo(
            x + connector.offset,
            y + verticalOffset
        )
        hitBounds.offsetTo(
            x + connector.offset- margin,
            y + verticalOffset - margin
        )
        labelPosition.set(
            bounds.centerX(),
            y - labelMargin
        )
        endPoint.set(bounds.centerX(), y)
        iconDrawable.setBounds(
            bounds.left.roundToInt(),
            bounds.top.roundToInt(),
            bounds.right.roundToInt(),
            bounds.bottom.roundToInt()
        )
        connector.position.set(
            bounds.centerX(),
            bounds.centerY()
        )
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        canvas.drawLine(bounds.centerX(), bounds.top, endPoint.x, endPoint.y, legPaint)
        if(connector.label.isNotEmpty())
            canvas.drawText(connector.label, labelPosition.x, labelPosition.y,labelPaint)
        if(isSelected) {
            canvas.drawOval(bounds, removeVariantPaint)
            canvas.drawOval(bounds, removeFillPaint)
            iconDrawable.draw(canvas)
        } else {
            canvas.drawOval(bounds, strokePaint)
        }
        // Drawn last so the highlight fill covers the circle whether or not it is selected.
        if(connector.isHighlighted) {
            canvas.drawOval(bounds, selectedPaint)
        }
    }
}
