/*
 * Holds the state shared by the side-specific groups: the connector list, a bounds rectangle, and
 * sizes read from dimension resources that the subclasses use to lay out connectors.
 * findConnectorAt and draw only forward to the IConnectorsGroup defaults.
 */
package com.lanvevan.garsazo.newEngine.connectors.groups

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.newEngine.connectors.interfaces.IConnector
import com.lanvevan.garsazo.newEngine.connectors.interfaces.IConnectorsGroup

abstract class ConnectorGroup(val context: Context) : IConnectorsGroup {

    override var connectors: List<IConnector> = emptyList()

    override val bounds: RectF = RectF()

    protected val connectorMargin = context.resources.getDimension(R.dimen.connector_margin)
    /**
     * connectorSpacing is one connector's height plus the margin, and thickness is a connector's
     * width plus the margin on both sides, so a width of 10 and a margin of 2 give 14.
     */
    protected val connectorSpacing = context.resources.getDimension(R.dimen.connector_height) + connectorMargin
    protected val thickness = context.resources.getDimension(R.dimen.connector_width) + 2 * connectorMargin
    private val paint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.RED
            strokeWidth = 1f
            style = Paint.Style.STROKE
        }
    }
    /**
     * Subclasses set this to half the laid-out length of their row or column, so moveBy can center
     * the group on a point.
     */
    protected var offset = 0f

    override fun findConnectorAt(x: Float, y: Float): IConnector? {
        return super.findConnectorAt(x, y)
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
    }
}
