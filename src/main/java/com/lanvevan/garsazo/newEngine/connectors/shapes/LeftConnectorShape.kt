/*
 * Places and draws a connector that sticks out to the left of a component edge at x. setPosition
 * puts the circle's left side connectorHeight left of the edge, shifts it down by
 * connector.offset, moves the hit area with it and stores the leg end and label anchor. draw2 then
 * paints from those stored points.
 */
package com.lanvevan.garsazo.newEngine.connectors.shapes

import android.graphics.Canvas
import android.graphics.Paint
import com.lanvevan.garsazo.newEngine.connectors.interfaces.IConnector
import kotlin.math.roundToInt

class LeftConnectorShape(val connector: IConnector) : ConnectorShape(connector) {

  init {
    labelPaint.textAlign = Paint.Align.LEFT
  }

  override fun setPosition(x: Float, y: Float) {
    bounds.offsetTo(x - connectorHeight, connector.offset + y)
    hitArea.offsetTo(
        x - connectorHeight - connectorMargin,
        y + connector.offset - connectorMargin
    )
    linePoint.set(x, bounds.centerY())
    // The text is left-aligned and starts labelMargin inside the edge. Adding half the text size
    // to the circle's vertical centre roughly centres the baseline-drawn text on the leg.
    labelPoint.set(x + labelMargin, bounds.centerY() + labelPaint.textSize / 2)
    removeIcon.setBounds(
        bounds.left.roundToInt(),
        bounds.top.roundToInt(),
        bounds.right.roundToInt(),
        bounds.bottom.roundToInt()
    )
  }

  override fun draw2(canvas: Canvas) {

    super.draw2(canvas)

    canvas.drawLine(bounds.right, bounds.centerY(), linePoint.x, linePoint.y, legPaint)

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
