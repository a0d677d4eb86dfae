/*
 * Draws a 5x7 dot matrix display as a rounded body with one circle per dot, lit or unlit by each
 * dot's state from the component's behaviour. Sizes come from dimension resources: the cell pitch
 * and stroke width give the minimum width and height. setPosition turns each dot's grid
 * coordinates into canvas coordinates and stores them on the dot itself. draw then paints the
 * background, connector groups, dots, outline and the base class label in that order, so the dots
 * only sit in the right place after setPosition has run.
 */
package com.lanvevan.garsazo.simulation.components.shapes

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF

import androidx.core.content.ContextCompat

import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.simulation.components.IComponentBody
import com.lanvevan.garsazo.simulation.components.behaviors.outputs.DotMatrixDisplay5X7Behaviour

class DotMatrixDisplay5X7Shape(component: IComponentBody) : ComponentShape(component) {

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val accentStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val onDotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val offDotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val selectionPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val dotMargin =
        component.context.resources.getDimension(R.dimen.cp_dot_matrix_display_5x7_dot_margin)

    private val dotRadius =
        component.context.resources.getDimension(R.dimen.cp_dot_matrix_display_5x7_dot_radius)
    /**
     * Each dot gets a square cell of twice its radius plus margin, so a radius of 3 and a margin
     * of 2 give a cell 10 wide.
     */
    private val cellSize = (dotRadius + dotMargin) * 2
    private val strokeWidth = component.context.resources.getDimension(R.dimen.component_selection_stroke_width)
    private val rectRadius = context.resources.getDimension(R.dimen.component_corner_radius)
    private val matrixOrigin = PointF()
    /**
     * The cast throws if the component's behaviour is of any other type, so this shape works only
     * with that behaviour.
     */
    private val behaviour = component.behavior as DotMatrixDisplay5X7Behaviour
    private val dots = behaviour.dots
    /**
     * The matrix size is the cells plus one stroke on each side: dotsY 7, cell 10 and stroke 2
     * give a height of 74.
     */
    private val matrixHeight = behaviour.dotsY * cellSize + strokeWidth * 2
    private val matrixWidth = behaviour.dotsX * cellSize + strokeWidth * 2

    /**
     * The minimum size is the matrix size here, not the default size that the base class reads for
     * the component name.
     */
    override val minWidth: Float
        get() = matrixWidth
    override val minHeight: Float
        get() = matrixHeight

    init {
        backgroundPaint.color =
            ContextCompat.getColor(component.context, R.color.dotMatrixDisplay5x7Primary)
        accentStrokePaint.color =
            ContextCompat.getColor(component.context, R.color.dotMatrixDisplay5x7Accent)
        accentStrokePaint.style = Paint.Style.STROKE
        accentStrokePaint.strokeWidth = strokeWidth

        selectionPaint.color = ContextCompat.getColor(
            component.context,
            R.color.componentSelectionColor
        )
        selectionPaint.style = Paint.Style.STROKE
        selectionPaint.strokeWidth = strokeWidth

        onDotPaint.color = ContextCompat.getColor(component.context, R.color.lightBulbOn)
        onDotPaint.style = Paint.Style.FILL

        offDotPaint.color = ContextCompat.getColor(
            component.context,
            R.color.dotMatrixDisplay5x7Accent
        )
        offDotPaint.style = Paint.Style.FILL

        // Bounds start empty at the origin; the size comes later through setWidth or setHeight and
        // the place through setPosition.
        bounds.set(0f, 0f, 0f, 0f)
    }

    override fun setPosition(x: Float, y: Float) {
        super.setPosition(x, y)
        // The origin is the centre of the first cell, just inside the stroke: left 100, stroke 2,
        // radius 3 and margin 2 give 107, and a dot with coordinateX 4 lands at 147.
        matrixOrigin.set(
            bounds.left + strokeWidth + dotRadius + dotMargin,
            bounds.top + strokeWidth + dotRadius + dotMargin
        )
        dots.forEach { row ->
            row.forEach { dot ->
                dot.x = matrixOrigin.x + dot.coordinateX * cellSize
                dot.y = matrixOrigin.y + dot.coordinateY * cellSize
            }
        }
    }

    override fun draw(canvas: Canvas) {
        canvas.drawRoundRect(bounds, rectRadius, rectRadius, backgroundPaint)

        component.topGroup.draw(canvas)
        component.rightGroup.draw(canvas)
        component.bottomGroup.draw(canvas)
        component.leftGroup.draw(canvas)

        dots.forEach { row ->
            row.forEach { dot ->
                canvas.drawCircle(
                    dot.x,
                    dot.y,
                    dotRadius,
                    if (dot.state) onDotPaint else offDotPaint
                )
            }
        }

        // Selection changes only the outline colour, and the outline is drawn after the dots so it
        // lies over the body's edge.
        val strokePaint = if (component.isSelected) selectionPaint else accentStrokePaint
        canvas.drawRoundRect(
            bounds,
            rectRadius,
            rectRadius,
            strokePaint
        )

        super.draw(canvas)
    }
}
