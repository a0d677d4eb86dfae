/*
 * Base geometry and label drawing for the component shapes. `bounds` is the on-screen rectangle
 * that subclasses draw into and that `contains2` tests against. `setWidth` and `setHeight` resize
 * it around its centre, and `setPosition` then centres it on a point and places the label below
 * it, so size must be set before positioning. Subclasses call `super.draw` last, so the label is
 * painted on top.
 */
package com.lanvevan.garsazo.newEngine.components.shapes

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import androidx.core.content.ContextCompat
import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.newEngine.components.IComponentBody
import com.lanvevan.garsazo.newEngine.components.helpers.ComponentSize
import kotlin.math.absoluteValue

abstract class ComponentShape(
    val component: IComponentBody
) : IComponentShape
{
    //region fields and prop
    protected val context: Context = component.parentComponent.context
    override val bounds = RectF()
    private val selectionBounds = RectF()
    private val labelPosition = PointF()

    private val labelMargin = context.resources.getDimension(R.dimen.component_label_margin)
    private val labelTextSize = context.resources.getDimension(R.dimen.component_label_text_size)
    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.component_label_color)
        textSize = labelTextSize
        textAlign = Paint.Align.CENTER
    }

    private val debugPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            strokeWidth = 1f
            style = Paint.Style.STROKE
        }
    }

    // The description is shown when it is non-empty; otherwise the component type is shown.
    private val labelText: String
        get() = if (component.description.isEmpty()) component.type else component.description

    // Width and height come from the dimension resource ids that `ComponentSize.getSize` returns
    // for the component's label: first for width, second for height. Subclasses may override
    // `getWidth` and `getHeight` instead.
    private val defaultWidth =
        context.resources.getDimension(ComponentSize.getSize(component.getLabel()).first)
    private val defaultHeight =
        context.resources.getDimension(ComponentSize.getSize(component.getLabel()).second)

    private var width = 0f
    private var height = 0f

    override fun getWidth() = defaultWidth
    override fun getHeight() = defaultHeight

    override fun getHitBox() = selectionBounds
    //endregion

    override fun flip() {
        // empty stub to be overriden
    }

    override fun setPosition(x: Float, y: Float) {

        bounds.offsetTo(
                x - (bounds.width() / 2),
                y - (bounds.height() / 2)
        )

        // The label baseline sits text size plus margin below the bottom edge, and centre
        // alignment keeps the text horizontally centred on the shape.
        labelPosition.set(
                bounds.centerX(),
                bounds.bottom + labelTextSize + labelMargin
        )
    }

    override fun setWidth(value: Float) {
        val scaleW = bounds.width() - value
        bounds.right = bounds.left + value
        // Shifting by half the size change keeps the centre fixed. For example, width 100 at left
        // 0 set to 60 gives right 60, then an offset of 20 yields 20..80, with the centre still at
        // 50.
        bounds.offset(scaleW / 2, 0f)
        width = value
    }

    override fun setHeight(value: Float) {
        val scaleH = (bounds.height() - value)
        bounds.bottom = bounds.top + value
        bounds.offset(0f, scaleH / 2)
        height = value
    }

    override fun draw(canvas: Canvas) {
        canvas.drawText(labelText, labelPosition.x, labelPosition.y, labelPaint)
    }

    override fun contains2(x: Float, y: Float) = bounds.contains(x, y)
}
