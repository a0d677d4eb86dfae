package com.lanvevan.garsazo.simulation.connectors.interfaces

import android.graphics.Canvas
import android.graphics.RectF

interface IConnectorShape {
    fun setHighlighted(highlighted: Boolean)
    fun setActive(active: Boolean)
    fun setPosition(x: Float, y: Float)
    val bounds: RectF
    /**
     * Declared apart from bounds, so the hit area need not match those bounds.
     */
    fun hitTest(x: Float, y: Float): Boolean
    fun draw(canvas: Canvas)
}
