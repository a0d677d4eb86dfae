package com.lanvevan.garsazo.simulation.components.shapes

import android.graphics.Canvas
import android.graphics.RectF

interface IComponentShape {
    fun setPosition(x: Float, y: Float)
    /**
     * Sets the width; rotation reads the minimum width.
     */
    fun setRotation(newRotation: Float)
    /**
     * Sets the height; scale reads the minimum height.
     */
    fun setScale(newScale: Float)
    fun draw(canvas: Canvas)
    val bounds: RectF
    /**
     * Selection bounds are queried separately and need not equal the drawing bounds.
     */
    val selectionBounds: RectF
    fun containsPoint(x: Float, y: Float): Boolean
    fun reset()
    val rotation: Float
    val scale: Float
}
