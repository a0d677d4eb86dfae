package com.lanvevan.garsazo.newEngine.connectors.interfaces

import android.graphics.Canvas
import android.graphics.RectF

/**
 * Interface representing a group of connectors in the circuit.
 *
 * This interface defines the basic properties and behaviors that all connector groups must implement.
 * It provides methods for managing multiple connectors, including finding connectors at specific
 * coordinates, moving the group, and drawing all connectors in the group.
 */
interface IConnectorsGroup {

    /**
     * The list of connectors in this group.
     */
    val connectors: List<IConnector>

    /**
     * The bounding rectangle that contains all connectors in this group.
     */
    val bounds: RectF

    fun moveBy(x: Float, y: Float)


    /**
     * Finds a connector at the specified coordinates.
     *
     * @param x The x-coordinate to check.
     * @param y The y-coordinate to check.
     * @return The connector at the specified coordinates, or null if no connector is found.
     */
    fun findConnectorAt(x: Float, y: Float): IConnector? {
        // A cheap bounds check skips the per-connector tests. A connector lying outside bounds is
        // never found.
        if (!bounds.contains(x, y)) return null

        // When shapes overlap, the first match in list order wins. An empty list yields null.
        return connectors.firstOrNull { it.hitTest(x, y) }
    }

    /**
     * Draws all connectors in this group on the specified canvas.
     *
     * @param canvas The canvas to draw on.
     */
    fun draw(canvas: Canvas) {
        // Locks the list object itself, so only writers synchronizing on the same list are
        // excluded while drawing.
        synchronized(connectors) {
            connectors.forEach { it.draw(canvas) }
        }
    }
}
