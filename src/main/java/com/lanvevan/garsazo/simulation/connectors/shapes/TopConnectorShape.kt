/*
 * Draws a connector that rises above its anchor: a circle whose top lies height above y, a
 * vertical leg down to the anchor, and a centred label below the anchor. draw uses the points
 * setPosition last computed.
 */
package com.lanvevan.garsazo.simulation.connectors.shapes

import android.graphics.Canvas
import android.graphics.Paint
import com.lanvevan.garsazo.simulation.connectors.interfaces.IConnector
import kotlin.math.roundToInt

class TopConnectorShape(val connector: IConnector) : ConnectorShape(connector) {

    init {
        labelPaint.textAlign = Paint.Align.CENTER
    }

    override fun setPosition(x: Float, y: Float) {
        // With height 20 and width 8, the circle spans y-20 to y-12, so the leg drawn from
        // bounds.bottom to y is 12 long.
        bounds.offsetTo(
            x + connector.offset,
            y - height
        )
        hitBounds.offsetTo(
            x + connector.offset- margin,
            y - height - margin
        )
        // The baseline sits a full text size plus labelMargin below y, so the glyphs stay below
        // the anchor.
        labelPosition.set(
            bounds.centerX(),
            y + labelPaint.textSize + labelMargin
        )
        endPoint.set(bounds.centerX(), y)
        iconDrawable.setBounds(
            bounds.left.roundToInt(),
            bounds.top.roundToInt(),
            bounds.right.roundToInt(),
            bounds.bottom.roundToInt()
        )
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        canvas.drawLine(bounds.centerX(), bounds.bottom, endPoint.x, endPoint.y, legPaint)
        if(connector.label.isNotEmpty())
            canvas.drawText(connector.label, labelPosition.x, labelPosition.y,labelPaint)
        if(isSelected) {
            canvas.drawOval(bounds, removeVariantPaint)
            canvas.drawOval(bounds, removeFillPaint)
            iconDrawable.draw(canvas)
        } else {
            canvas.drawOval(bounds, strokePaint)
        }
        if(connector.isHighlighted) {
            canvas.drawOval(bounds, selectedPaint)
        }
    }
}
