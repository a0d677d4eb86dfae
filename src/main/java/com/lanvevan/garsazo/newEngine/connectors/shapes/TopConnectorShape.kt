/*
 * Places and draws a connector rising above a component edge at y. The circle is placed
 * connectorHeight above the edge, the leg runs from the circle's bottom down to the edge, and the
 * label sits below the edge. draw2 reads only the points that setPosition stored.
 */
package com.lanvevan.garsazo.newEngine.connectors.shapes

import android.graphics.Canvas
import android.graphics.Paint
import com.lanvevan.garsazo.newEngine.connectors.interfaces.IConnector
import kotlin.math.roundToInt

class TopConnectorShape(val connector: IConnector) : ConnectorShape(connector) {

  init {
    labelPaint.textAlign = Paint.Align.CENTER
  }

  override fun setPosition(x: Float, y: Float) {
    // With a height of 24 and a width of 16, the circle spans y-24 to y-8, which leaves an 8-long
    // leg down to y.
    bounds.offsetTo(connector.offset + x, y - connectorHeight)
    hitArea.offsetTo(x+connector.offset -connectorMargin, y - connectorHeight - connectorMargin)
    // The baseline is one text height plus labelMargin below the edge, so the top of the text
    // starts about labelMargin inside the component.
    labelPoint.set(bounds.centerX(), labelPaint.textSize + y + labelMargin)
    linePoint.set(bounds.centerX(), y)
    removeIcon.setBounds(
        bounds.left.roundToInt(),
        bounds.top.roundToInt(),
        bounds.right.roundToInt(),
        bounds.bottom.roundToInt()
    )
  }

  override fun draw2(canvas: Canvas) {

    super.draw2(canvas)

    canvas.drawLine(
        bounds.centerX(),
        bounds.bottom,
        linePoint.x,
        linePoint.y,
        legPaint
    )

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
