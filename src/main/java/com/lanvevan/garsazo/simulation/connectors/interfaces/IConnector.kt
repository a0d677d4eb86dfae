/*
 * Drawable connector whose default draw, moveTo and contains delegate to its shape; moveTo then
 * copies the centre of the moved shape's bounds into position.
 */
package com.lanvevan.garsazo.simulation.connectors.interfaces

import android.graphics.Canvas
import android.graphics.PointF

interface IConnector : IConnectorBase {
    val shape: IConnectorShape

    val label: String

    var offset: Float

    var isHighlighted: Boolean

    val location: String

    val position: PointF

    fun draw(canvas: Canvas) {
        shape.draw(canvas)
    }


    fun moveTo(x: Float, y: Float) {
        shape.setPosition(x, y)
        position.set(shape.bounds.centerX(), shape.bounds.centerY())
    }

    fun contains(x: Float, y: Float): Boolean {
        return shape.hitTest(x, y)
    }

}
