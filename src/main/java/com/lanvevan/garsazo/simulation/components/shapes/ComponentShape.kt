package com.lanvevan.garsazo.simulation.components.shapes

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF

import androidx.core.content.ContextCompat

import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.simulation.components.IComponentBody
import com.lanvevan.garsazo.simulation.components.helpers.ComponentSize


/**
 * Base for component shapes. Subclasses start with empty bounds and draw the label last via
 * super.draw(), so it sits on top of the body.
 */
abstract class ComponentShape(val component: IComponentBody) :
    IComponentShape {

    override val bounds = RectF()
    private val secondaryBounds = RectF()
    protected val context = component.parentComponent.context

    override val minHeight: Float
        get() = defaultHeight
    override val minWidth: Float
        get() = defaultWidth

    /**
     * Properties initialize in declaration order, and labelPaint reads labelTextSize, so the label
     * dimensions must stay above it.
     */
    private val labelMargin = context.resources.getDimension(R.dimen.component_label_margin)
    private val labelTextSize = context.resources.getDimension(R.dimen.component_label_text_size)

    private val defaultWidth =
        context.resources.getDimension(ComponentSize.get(component.name).first)
    private val defaultHeight =
        context.resources.getDimension(ComponentSize.get(component.name).second)
    private val labelPosition = PointF()
    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.component_label_color)
        textSize = labelTextSize
        textAlign = Paint.Align.CENTER
    }

    private val debugPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            strokeWidth = 1f
            style = Paint.Style.STROKE
        }
    }

    /**
     * The width becomes newWidth, then the bounds move left by half the change (right when it
     * shrinks).
     * Example: width 40 → 60 moves the left edge 10 left, keeping the centre.
     */
    override open fun setWidth(newWidth: Float) {
        val shift = newWidth - bounds.width()
        bounds.right = bounds.left + newWidth
        bounds.offset(-shift / 2, 0f)
    }

    /**
     * Same as setWidth on the vertical axis: the height becomes newHeight and the bounds move up
     * by half the change (down when it shrinks).
     */
    override fun setHeight(newHeight: Float) {
        val shift = newHeight - bounds.height()
        bounds.bottom = bounds.top + newHeight
        bounds.offset(0f, -shift / 2)
    }

    /**
     * Centres the bounds on (x, y). The text y is a baseline, so the label lands one text size
     * plus the margin below the bottom edge. Size must be set before this call.
     */
    override open fun setPosition(x: Float, y: Float) {
        bounds.offsetTo(x - bounds.width() / 2, y - bounds.height() / 2)
        labelPosition.set(bounds.centerX(), bounds.bottom + labelTextSize + labelMargin)
    }

    override open fun draw(canvas: Canvas) {
        canvas.drawText(component.typeName, labelPosition.x, labelPosition.y, labelPaint)
    }

    /**
     * The body together with its connectors: each connector group moves its own edge out.
     */
    override val selectionBounds: RectF
        get() = secondaryBounds
    /**
     * RectF.contains is false for an empty rect, so a shape is never hit before its size is set.
     */
    override fun containsPoint(x: Float, y: Float) = bounds.contains(x, y)
    override open fun reset() {}
}
