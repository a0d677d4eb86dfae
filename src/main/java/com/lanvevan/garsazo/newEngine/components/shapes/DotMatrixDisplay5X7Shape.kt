/*
 * Draws a dot matrix display whose grid size and dot states belong to its
 * `DotMatrixDisplay5X7Behaviour`. The shape's size comes from the behaviour's rows and columns
 * rather than the shared size table. `setPosition` writes each dot's screen centre back into the
 * behaviour's dot objects, and `draw` later reads those centres together with each dot's on/off
 * state. Dots have no valid position until `setPosition` has run.
 */
package com.lanvevan.garsazo.newEngine.components.shapes

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import androidx.core.content.ContextCompat
import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.newEngine.components.IComponentBody
import com.lanvevan.garsazo.newEngine.components.behaviors.outputs.DotMatrixDisplay5X7Behaviour

class DotMatrixDisplay5X7Shape(
    component: IComponentBody
) : ComponentShape(component)
{
    private val primaryPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val accentPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val onPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val offPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val selectionPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val dotMargin = component.context.resources.getDimension(R.dimen.cp_dot_matrix_display_5x7_dot_margin)
    private val dotRadius = component.context.resources.getDimension(R.dimen.cp_dot_matrix_display_5x7_dot_radius)
    /**
     * Centre-to-centre distance between neighbouring dots: one full diameter plus a margin on each
     * side.
     */
    private val dotSpacing = (dotRadius + dotMargin) * 2
    private val strokeWidth = component.context.resources.getDimension(R.dimen.component_selection_stroke_width)
    private val cornerRadius = context.resources.getDimension(R.dimen.component_corner_radius)
    private val dotOrigin = PointF()
    private val behavior = component.behavior as DotMatrixDisplay5X7Behaviour
    private val dots = behavior.dots
    private val displayHeight = behavior.rows * dotSpacing + (strokeWidth * 2)
    /**
     * The grid plus one stroke on each side. For example, 5 columns with radius 4, margin 1 and
     * stroke 2 give spacing 10 and width 5 × 10 + 4 = 54.
     */
    private val displayWidth = behavior.columns * dotSpacing + (strokeWidth * 2)

    /**
     * Order matters: body fill first, then connector groups and dots on top, then the outline,
     * which uses the selection colour while the component is locked, and finally the base label.
     */
    override fun draw(canvas: Canvas) {
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, primaryPaint)

        component.inputGroup.draw(canvas)
        component.outputGroup.draw(canvas)
        component.controlGroup.draw(canvas)
        component.noteGroup.draw(canvas)

        dots.forEach { row ->
            row.forEach { dot ->
                canvas.drawCircle(dot.x, dot.y, dotRadius, if (dot.state) onPaint else offPaint)
            }
        }

        if (component.isLocked) {
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, selectionPaint)
        } else {
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, accentPaint)
        }

        super.draw(canvas)
    }

    override fun setPosition(x: Float, y: Float) {
        super.setPosition(x, y)

        // The first dot's centre sits one stroke, one margin and one radius in from the top-left
        // corner. With the numbers above that is left + 7, so column 4 lands at left + 47 and its
        // margin ends at left + 52, leaving the last 2 of the 54 width for the stroke.
        dotOrigin.set(
                bounds.left + strokeWidth + dotRadius + dotMargin,
                bounds.top + strokeWidth + dotRadius + dotMargin
        )

        dots.forEach { row ->
            row.forEach { dot ->
                dot.x = dotOrigin.x + (dot.coordinateX * dotSpacing)
                dot.y = dotOrigin.y + (dot.coordinateY * dotSpacing)
            }
        }
    }

    override fun getHeight() = displayHeight

    override fun getWidth() = displayWidth

    init {
        primaryPaint.color = ContextCompat.getColor(component.context,
                R.color.dotMatrixDisplay5x7Primary)
        accentPaint.color = ContextCompat.getColor(component.context,
                R.color.dotMatrixDisplay5x7Accent)
        accentPaint.style = Paint.Style.STROKE
        accentPaint.strokeWidth = strokeWidth
        selectionPaint.color = ContextCompat.getColor(component.context,
                R.color.component_selection_color)
        selectionPaint.style = Paint.Style.STROKE
        selectionPaint.strokeWidth = strokeWidth
        onPaint.color = ContextCompat.getColor(component.context, R.color.lightBulbOn)
        onPaint.style = Paint.Style.FILL
        offPaint.color = ContextCompat.getColor(component.context,
                R.color.dotMatrixDisplay5x7Accent)
        offPaint.style = Paint.Style.FILL

        bounds.set(0f, 0f, 0f, 0f)
    }
}
