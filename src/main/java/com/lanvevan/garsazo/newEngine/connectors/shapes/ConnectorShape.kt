/*
 * Holds the state and paints shared by the side-specific connector shapes: a circle-sized bounds
 * rectangle, a larger hit rectangle, the leg and label anchor points, and the paints that each
 * subclass's draw2 chooses between. Subclasses move the rectangles in setPosition and read them in
 * draw2. This class handles hit testing and two visual states: highlighted, a flag that subclasses
 * read, and hovered, which recolours the outline and leg paints.
 */
package com.lanvevan.garsazo.newEngine.connectors.shapes

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.newEngine.connectors.interfaces.IConnector
import com.lanvevan.garsazo.newEngine.connectors.interfaces.IConnectorShape

/**
 * Subclass init blocks change labelPaint, and that works because every property here exists before
 * any subclass initializer runs.
 */
@Suppress("LeakingThis")
abstract class ConnectorShape(connector: IConnector) : IConnectorShape {

  private val context = connector.component.context
  protected val linePoint = PointF()
  protected val labelPoint = PointF()

  /**
   * Changed only through setHighlighted. While it is true, subclasses draw the remove-style circle
   * and icon instead of the plain outline.
   */
  var isSelected = false
    private set
  protected val connectorHeight = context.resources.getDimension(R.dimen.connector_height)
  private val connectorWidth = context.resources.getDimension(R.dimen.connector_width)
  /**
   * The leg length between the component edge and the circle, so the circle's diameter plus this
   * gap equals connectorHeight. It must stay below the two dimensions it reads.
   */
  protected val connectorGap = connectorHeight - connectorWidth
  protected val labelMargin = context.resources.getDimension(R.dimen.connector_label_margin)
  protected val connectorMargin = context.resources.getDimension(R.dimen.connector_margin)
  override val bounds = RectF()
  /**
   * It is bounds grown by connectorMargin on every side, so touches just outside the drawn circle
   * still count.
   */
  val hitArea = RectF()

  init {
    // Both rectangles start at the origin. setPosition only moves them with offsetTo, so the sizes
    // fixed here never change.
    bounds.set(0f, 0f, connectorWidth, connectorWidth)
    val diff = connectorMargin * 2
    hitArea.set(0f, 0f, connectorWidth + diff, connectorWidth + diff)
  }

  protected val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    color = ContextCompat.getColor(context, R.color.connector)
    style = Paint.Style.STROKE
    strokeWidth = context.resources.getDimension(R.dimen.connector_stroke_width)
  }

  protected val removeOutlinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    color = ContextCompat.getColor(context, R.color.connector_remove_outline_color)
    style = Paint.Style.STROKE
    strokeWidth = context.resources.getDimension(R.dimen.connector_stroke_width)
  }

  protected val removePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    color = ContextCompat.getColor(context, R.color.connector_remove_color)
    style = Paint.Style.FILL
    strokeWidth = context.resources.getDimension(R.dimen.connector_stroke_width)
  }

  protected val legPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    color = ContextCompat.getColor(context, R.color.connector)
    style = Paint.Style.STROKE
    strokeWidth = context.resources.getDimension(R.dimen.connector_leg_stroke_width)
  }

  protected val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    color = ContextCompat.getColor(context, R.color.connector_selected)
    style = Paint.Style.FILL
  }

  protected val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    color = ContextCompat.getColor(context, R.color.component_label_color)
    textSize = context.resources.getDimension(R.dimen.connector_label_text_size)
  }

  private val debugPaint by lazy {
    Paint(Paint.ANTI_ALIAS_FLAG).apply {
      color = Color.BLUE
      strokeWidth = 1f
      style = Paint.Style.STROKE
    }
  }

  protected val removeIcon: Drawable = context.getDrawable(R.drawable.ic_remove_connection_white_24dp)

  override fun draw2(canvas: Canvas) {
  }

  override fun setHighlighted(highlighted: Boolean) {
    this.isSelected = highlighted
  }

  /**
   * Only the outline and leg colours change. The fill paints and the highlighted flag stay as they
   * are, so hover and highlight can combine.
   */
  override fun setHovered(hovered: Boolean) {
    strokePaint.color =
        if (hovered) ContextCompat.getColor(context, R.color.component_selection_color)
        else ContextCompat.getColor(context, R.color.connector)

    legPaint.color =
        if (hovered) ContextCompat.getColor(context, R.color.component_selection_color)
        else ContextCompat.getColor(context, R.color.connector)
  }

  /**
   * The result reflects the last setPosition call. Before that call, the hit area still sits at
   * the origin.
   */
  override fun containsPoint(x: Float, y: Float): Boolean {
    return hitArea.contains(x, y)
  }
}
