/*
 * Base class for the four side-specific connector groups. It holds the group's bounds rectangle,
 * the current connector list, and a half-length offset that subclasses set during layout and read
 * when positioning. Connector sizes are read once from dimension resources while the group is
 * constructed, so they are ready before any subclass initializer runs.
 */
package com.lanvevan.garsazo.simulation.connectors.groups

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF

import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.simulation.connectors.interfaces.IConnector
import com.lanvevan.garsazo.simulation.connectors.interfaces.IConnectorsGroup

abstract class ConnectorGroup(private val context: Context) : IConnectorsGroup {
    private val paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.RED
            strokeWidth = 1f
            style = Paint.Style.STROKE
        }
    }

    protected fun setOffset(offset: Float) {
        this.offset = offset
    }

    override val bounds = RectF()
    /**
     * Half the group's length along its side, set in layoutConnectors and subtracted in moveTo so
     * the group centres on the shape's edge.
     */
    private var offset: Float = 0f

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
    }

    override var connectors: List<IConnector> = listOf()

    protected fun getConnectorHeight() = connectorHeight

    override fun findConnector(touchX: Float, touchY: Float) =
        super.findConnector(touchX, touchY)

    protected fun getConnectorWidth() = connectorWidth

    fun getContext() = context

    protected fun getConnectorMargin() = connectorMargin

    protected fun getOffset() = offset

    /**
     * Each slot is padded: height gains one margin and width gains a margin on each side, so a
     * width of 16 with margin 2 gives a 20-unit slot.
     */
    private val connectorMargin =
        context.resources.getDimension(R.dimen.connector_margin)
    private val connectorHeight =
        context.resources.getDimension(R.dimen.connector_height) + connectorMargin
    private val connectorWidth =
        context.resources.getDimension(R.dimen.connector_width) + 2 * connectorMargin
}
