package com.lanvevan.garsazo.newEngine.connectors.interfaces

import android.graphics.Canvas
import android.graphics.PointF

/**
 * Interface representing a connector in the circuit.
 *
 * A connector is a point where components can be connected together through wires.
 * This interface defines the basic properties and behaviors that all connectors must implement.
 */
interface IConnector : IConnectorBase {
    /**
     * The position of the connector in the circuit.
     */
    val position: PointF

    /**
     * The shape of the connector, which determines its visual representation and collision detection.
     */
    val shape: IConnectorShape

    /**
     * The location of the connector relative to its component (e.g., LEFT, RIGHT, TOP, BOTTOM).
     */
    val location: String

    /**
     * The text label of the connector.
     */
    val label: String

    /**
     * Whether the connector is currently selected in the UI.
     */
    var isSelected: Boolean

    /**
     * The offset of the connector from its default position.
     */
    var offset: Float

    /**
     * Moves the connector to the specified coordinates.
     *
     * @param x The x-coordinate to move to.
     * @param y The y-coordinate to move to.
     */
    fun moveTo(x: Float, y: Float) {
        // The shape must move first because position is derived from its bounds. For example,
        // bounds (10,20)-(30,40) give position (20,30).
        shape.setPosition(x, y)
        position.set(shape.bounds.centerX(), shape.bounds.centerY())
    }

    /**
     * Draws the connector on the specified canvas.
     *
     * @param canvas The canvas to draw on.
     */
    fun draw(canvas: Canvas) {
        shape.draw2(canvas)
    }

    /**
     * Tests whether the specified point is within the bounds of this connector.
     *
     * @param x The x-coordinate of the point to test.
     * @param y The y-coordinate of the point to test.
     * @return true if the point is within the connector's bounds, false otherwise.
     */
    fun hitTest(x: Float, y: Float): Boolean {
        // Hit testing uses the shape's geometry, so the hit area changes whenever location swaps
        // the shape.
        return shape.containsPoint(x, y)
    }
}
