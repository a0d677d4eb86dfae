/*
 * Set of connectors with a shared bounding rectangle, drawn as a unit and searched by point.
 */
package com.lanvevan.garsazo.simulation.connectors.interfaces

import android.graphics.Canvas
import android.graphics.RectF

interface IConnectorsGroup {
    val bounds: RectF
    val connectors: List<IConnector>
    fun moveTo(x: Float, y: Float)

    fun draw(canvas: Canvas) {
        synchronized(connectors) { for (connector in connectors) connector.draw(canvas) }
    }

    fun findConnector(x: Float, y: Float): IConnector? {
        // Points outside bounds are rejected before any per-connector test; otherwise the first
        // connector in list order whose shape is hit is returned.
        if (bounds.contains(x, y).not()) {
            return null
        }
        for (connector in connectors) {
            if (connector.contains(x, y)) {
                return connector
            }
        }
        return null
    }
}
