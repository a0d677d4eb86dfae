/*
 * Holds the sizes, paints and flags shared by every side-specific connector shape. Construction
 * sizes a circle box and a larger hit box at the origin from dimension resources. Each subclass's
 * setPosition then moves both boxes and sets the leg end and label points, and its draw paints
 * from them. The selection and active flags only change which paints draw picks or which colour
 * the stroke and leg paints hold, so they show on the next draw.
 */
package com.lanvevan.garsazo.simulation.connectors.shapes

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.simulation.connectors.interfaces.IConnector
import com.lanvevan.garsazo.simulation.connectors.interfaces.IConnectorShape

abstract class ConnectorShape(connector: IConnector) : IConnectorShape {

    /**
     * Set through setHighlighted and read through isSelected; while it is true, subclasses draw
     * the remove icon instead of the plain outline.
     */
    private var selected: Boolean = false
    private val context: Context = connector.component.context
    protected val endPoint = PointF()
    protected val labelPosition = PointF()
    protected val height = context.resources.getDimension(R.dimen.connector_height)
    private val width = context.resources.getDimension(R.dimen.connector_width)
    /**
     * Gap between the anchor and the near edge of the circle, which is the leg length; height 20
     * and width 8 give 12.
     */
    protected val verticalOffset = (height - width)
    protected val labelMargin = context.resources.getDimension(R.dimen.connector_label_margin)
    protected val margin: Float = context.resources.getDimension(R.dimen.connector_margin)

    final override val bounds = RectF()

    /**
     * Larger than bounds by margin on every side, so touches just outside the circle still count;
     * subclasses offset it to bounds minus margin to keep it centred.
     */
    val hitBounds = RectF()

    protected val strokePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.connector)
        style = Paint.Style.STROKE
        strokeWidth = context.resources.getDimension(R.dimen.connector_stroke_width)
    }

    protected val removeVariantPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.connectorRemoveVariantColor)
        style = Paint.Style.STROKE
        strokeWidth = context.resources.getDimension(R.dimen.connector_stroke_width)
    }

    protected val removeFillPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.connectorRemoveColor)
        style = Paint.Style.FILL
        strokeWidth = context.resources.getDimension(R.dimen.connector_stroke_width)
    }

    protected val legPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.connector)
        style = Paint.Style.STROKE
        strokeWidth = context.resources.getDimension(R.dimen.connector_leg_stroke_width)
    }

    protected val selectedPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.connectorSelectedColor)
        style = Paint.Style.FILL
    }

    protected val labelPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.component_label_color)
        textSize = context.resources.getDimension(R.dimen.connector_label_text_size)
    }

    private val debugPaint: Paint  by lazy { Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLUE
        strokeWidth = 1f
        style = Paint.Style.STROKE
    } }
    protected val iconDrawable: Drawable = context.getDrawable(R.drawable.ic_remove_connection_white_24dp)!!

    open val isSelected: Boolean
        get() = selected

    /**
     * Only sizes are set here; offsetTo in setPosition moves the boxes while keeping these sizes.
     */
    init {
        bounds.set(0f, 0f, width, width)
        hitBounds.set(0f, 0f, width + margin * 2, width + margin * 2)
    }

    override fun draw(canvas: Canvas) {

    }

    /**
     * Only stores the flag; the change appears on the next draw.
     */
    override fun setHighlighted(highlighted: Boolean) {
        selected = highlighted
    }

    /**
     * The paints belong to this instance, so recolouring them leaves other connectors unchanged.
     */
    override fun setActive(active: Boolean) {
        if (active) {
            strokePaint.color = ContextCompat.getColor(context, R.color.componentSelectionColor)
            legPaint.color = ContextCompat.getColor(context, R.color.componentSelectionColor)
        } else {
            strokePaint.color = ContextCompat.getColor(context, R.color.connector)
            legPaint.color = ContextCompat.getColor(context, R.color.connector)
        }
    }

    override fun hitTest(x: Float, y: Float): Boolean = hitBounds.contains(
        x,
        y
    )
}
