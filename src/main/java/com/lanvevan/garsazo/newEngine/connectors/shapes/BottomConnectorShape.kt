/*
 * Places and draws a connector that hangs below a component edge at y. setPosition works out the
 * circle, its larger hit area, the leg end and the label anchor from the edge point, and draw2
 * paints only from those stored points, so setPosition has to run before drawing. It also writes
 * the circle's centre into the connector's position.
 */
package com.lanvevan.garsazo.newEngine.connectors.shapes

import android.graphics.Canvas
import android.graphics.Paint
import com.lanvevan.garsazo.newEngine.connectors.interfaces.IConnector
import kotlin.math.roundToInt

class BottomConnectorShape(val connector: IConnector) : ConnectorShape(connector) {

  init {
    labelPaint.textAlign = Paint.Align.CENTER
  }

  override fun setPosition(x: Float, y: Float) {
    // With a height of 24 and a width of 16, the gap is 8. The circle then spans y+8 to y+24, and
    // the leg runs from y+8 up to y.
    bounds.offsetTo(connector.offset + x, connectorGap + y)
    hitArea.offsetTo(
        x + connector.offset - connectorMargin,
        connectorGap + y - connectorMargin
    )
    // The baseline sits labelMargin above the edge, so the centred label is drawn on the component
    // side.
    labelPoint.set(bounds.centerX(), y - labelMargin)
    linePoint.set(bounds.centerX(), y)
    removeIcon.setBounds(
        bounds.left.roundToInt(),
        bounds.top.roundToInt(),
        bounds.right.roundToInt(),
        bounds.bottom.roundToInt()
    )
    connector.position.set(bounds.centerX(), bounds.centerY())
  }

  override fun draw2(canvas: Canvas) {

    super.draw2(canvas)

    canvas.drawLine(
        bounds.centerX(),
        bounds.top,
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
