/*
 * Mirrors the left-side shape. setPosition puts the circle connectorGap to the right of the edge
 * at x and offsets it down by connector.offset, and draw2 joins the circle's left side back to the
 * edge with the leg.
 */
package com.lanvevan.garsazo.newEngine.connectors.shapes

import android.graphics.Canvas
import android.graphics.Paint
import com.lanvevan.garsazo.newEngine.connectors.interfaces.IConnector
import kotlin.math.roundToInt

/**
 * Simple connector class representing connector that can be placed on right side of a component
 */
class RightConnectorShape(val connector: IConnector) : ConnectorShape(connector) {

  init {
    labelPaint.textAlign = Paint.Align.RIGHT
  }

  override fun setPosition(x: Float, y: Float) {
    // With a height of 24 and a width of 16, the gap is 8. The circle then spans x+8 to x+24, so
    // the leg from the circle's left side to x is 8 long.
    bounds.offsetTo(x + connectorGap, connector.offset + y)
    hitArea.offsetTo(
        x + connectorGap - connectorMargin,
        y + connector.offset - connectorMargin
    )
    linePoint.set(x, bounds.centerY())
    // The text is right-aligned, so it ends labelMargin inside the component, to the left of the
    // edge, and does not overlap the circle.
    labelPoint.set(x - labelMargin, bounds.centerY() + labelPaint.textSize / 2)
    removeIcon.setBounds(
        bounds.left.roundToInt(),
        bounds.top.roundToInt(),
        bounds.right.roundToInt(),
        bounds.bottom.roundToInt()
    )
  }

  override fun draw2(canvas: Canvas) {

    super.draw2(canvas)

    canvas.drawLine(bounds.left, bounds.centerY(), linePoint.x, linePoint.y, legPaint)

    if (connector.label.isNotEmpty()) {
      canvas.drawText(connector.label, labelPoint.x, labelPoint.y, labelPaint)
    }

    if (isSelected) {
      canvas.drawOval(bounds, removeOutlinePaint)
      canvas.drawOval(bounds, removePaint)
      removeIcon.draw(canvas)
    } else {
      canvas.drawOval(bounds, strokePaint)
    }

    if (connector.isSelected) {
      canvas.drawOval(bounds, selectedPaint)
    }
  }


}
