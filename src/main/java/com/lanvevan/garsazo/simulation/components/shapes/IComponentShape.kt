package com.lanvevan.garsazo.simulation.components.shapes

import android.graphics.Canvas
import android.graphics.RectF

interface IComponentShape {
    fun setPosition(x: Float, y: Float)
    /**
     * Sets the width; minWidth is the smallest it is given.
     */
    fun setWidth(newWidth: Float)
    /**
     * Sets the height; minHeight is the smallest it is given.
     */
    fun setHeight(newHeight: Float)
    fun draw(canvas: Canvas)
    val bounds: RectF
    /**
     * Selection bounds are queried separately and need not equal the drawing bounds.
     */
    val selectionBounds: RectF
    fun containsPoint(x: Float, y: Float): Boolean
    fun reset()
    val minWidth: Float
    val minHeight: Float
}
