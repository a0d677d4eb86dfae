/*
 * Draws a seven-segment display whose segments light up according to the signals on the parent
 * component's first seven connectors. The constructor builds the paints and lays out a display box
 * one segment size wide and two tall, split into top and bottom half rectangles. setPosition moves
 * the box so it is centred on the given point and moves the halves with it. draw reads those
 * rectangles to place each segment line, and it reads each segment's state from its connector on
 * every call, so no signal is cached here.
 */
package com.lanvevan.garsazo.simulation.components.shapes

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

import androidx.core.content.ContextCompat

import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.simulation.components.IComponentBody
import com.lanvevan.garsazo.simulation.connectors.interfaces.IConnectorBase
import com.lanvevan.garsazo.simulation.helpers.Signal

// Segments by connector index:
//        0
//     +-----+
//     |     |
//    5|     | 1
//     +--6--+
//     |     |
//    4|     | 2
//     +-----+
//        3
class SevenSegmentDisplayShape(component: IComponentBody) : ComponentShape(component) {

    private val backgroundPaint: Paint

    private val borderPaint: Paint

    private val onSegmentPaint: Paint

    private val offSegmentPaint: Paint

    private val selectionPaint: Paint

    private val selectionStrokeWidth =
        context.resources.getDimension(R.dimen.component_selection_stroke_width)

    private val cornerRadius = context.resources.getDimension(R.dimen.component_corner_radius)

    private val displayBounds = RectF()

    private val topHalfRect = RectF()

    private val bottomHalfRect = RectF()

    /**
     * Twice the segment size, so the display splits into two halves, each one segment size tall.
     */
    private val displayHeight = context.resources.getDimension(R.dimen.cp_seven_segment_display_segment_size) * 2

    private val segmentSize = context.resources.getDimension(R.dimen.cp_seven_segment_display_segment_size)

    private val halfSegmentSize = context.resources.getDimension(R.dimen.cp_seven_segment_display_segment_size) / 2

    /**
     * Segment thickness and the inset of the horizontal segments are canvas pixels, not resource
     * dimensions. With round caps each line end grows by half the thickness, 12, which equals the
     * margin, so the caps of a horizontal segment reach the box's side edges.
     */
    private val segmentThickness = 24f

    private val segmentMargin = 12f

    init {
        backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)

        backgroundPaint.color =
            ContextCompat.getColor(context, R.color.sevenSegmentDisplayPrimary)

        borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)

        borderPaint.color =
            ContextCompat.getColor(context, R.color.sevenSegmentDisplayAccent)

        borderPaint.style = Paint.Style.STROKE

        borderPaint.strokeWidth = selectionStrokeWidth

        selectionPaint = Paint(Paint.ANTI_ALIAS_FLAG)

        selectionPaint.color =
            ContextCompat.getColor(context, R.color.componentSelectionColor)

        selectionPaint.style = Paint.Style.STROKE

        selectionPaint.strokeWidth = selectionStrokeWidth

        onSegmentPaint = Paint(Paint.ANTI_ALIAS_FLAG)

        onSegmentPaint.color = ContextCompat.getColor(context, R.color.lightBulbOn)

        onSegmentPaint.style = Paint.Style.FILL

        // Canvas.drawLine always strokes, so this width and the round cap shape the segment even
        // though the style is FILL.
        onSegmentPaint.strokeWidth = segmentThickness

        onSegmentPaint.strokeCap = Paint.Cap.ROUND

        offSegmentPaint = Paint(Paint.ANTI_ALIAS_FLAG)

        offSegmentPaint.color =
            ContextCompat.getColor(context, R.color.sevenSegmentDisplayAccent)

        offSegmentPaint.style = Paint.Style.FILL

        offSegmentPaint.strokeWidth = segmentThickness

        offSegmentPaint.strokeCap = Paint.Cap.ROUND

        bounds.set(0f, 0f, 0f, 0f)

        displayBounds.set(
            0f,
            0f,
            segmentSize,
            displayHeight
        )

        // Worked example with a segment size of 100: the box is 0..100 by 0..200, the top half
        // spans x 12..88 and y 24..76, and the bottom half spans y 124..176. Vertical segments
        // therefore stop 24 short of the horizontal lines, and their round caps close 12 of that
        // gap.
        topHalfRect.set(
            segmentMargin,
            segmentThickness,
            segmentSize + (-segmentMargin),
            displayBounds.centerY() - segmentThickness
        )

        bottomHalfRect.set(
            segmentMargin,
            displayBounds.centerY() + segmentThickness,
            segmentSize + (-segmentMargin),
            displayHeight - segmentThickness
        )
    }

    override fun setPosition(positionX: Float, positionY: Float) {
        super.setPosition(positionX, positionY)

        // The box is one segment size wide and two tall. Subtracting half the width and one full
        // segment size centres it on the given point, and offsetTo keeps its size.
        displayBounds.offsetTo(
            positionX - halfSegmentSize,
            positionY - segmentSize
        )

        // The halves must move after displayBounds because their new corners are read from it.
        // They keep the same insets that init gave them.
        topHalfRect.offsetTo(
            displayBounds.left + segmentMargin,
            displayBounds.top + segmentThickness
        )

        bottomHalfRect.offsetTo(
            displayBounds.left + segmentMargin,
            displayBounds.centerY() + segmentThickness
        )
    }

    override fun draw(canvas: Canvas) {
        // The background and the outline use the inherited bounds, not displayBounds, so the
        // segments are placed independently of that rectangle.
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, backgroundPaint)
        // Each segment is one line centred on an edge or on the midline of displayBounds, so half
        // its thickness falls outside the box. Only Signal.HIGH selects the lit paint, and any
        // other signal draws the segment dark. The parent must expose connectors 0 to 6 as
        // IConnectorBase, or the indexing or the cast throws.
        canvas.drawLine(
            topHalfRect.left,
            displayBounds.top,
            topHalfRect.right,
            displayBounds.top,
            if ((component.parentComponent.connectors[0] as IConnectorBase).signal == Signal.HIGH) {
                onSegmentPaint
            } else {
                offSegmentPaint
            }
        )
        canvas.drawLine(
            displayBounds.right,
            topHalfRect.top,
            displayBounds.right,
            topHalfRect.bottom,
            if ((component.parentComponent.connectors[1] as IConnectorBase).signal == Signal.HIGH) {
                onSegmentPaint
            } else {
                offSegmentPaint
            }
        )
        canvas.drawLine(
            displayBounds.right,
            bottomHalfRect.top,
            displayBounds.right,
            bottomHalfRect.bottom,
            if ((component.parentComponent.connectors[2] as IConnectorBase).signal == Signal.HIGH) {
                onSegmentPaint
            } else {
                offSegmentPaint
            }
        )
        canvas.drawLine(
            bottomHalfRect.left,
            displayBounds.bottom,
            bottomHalfRect.right,
            displayBounds.bottom,
            if ((component.parentComponent.connectors[3] as IConnectorBase).signal == Signal.HIGH) {
                onSegmentPaint
            } else {
                offSegmentPaint
            }
        )
        canvas.drawLine(
            displayBounds.left,
            bottomHalfRect.top,
            displayBounds.left,
            bottomHalfRect.bottom,
            if ((component.parentComponent.connectors[4] as IConnectorBase).signal == Signal.HIGH) {
                onSegmentPaint
            } else {
                offSegmentPaint
            }
        )
        canvas.drawLine(
            displayBounds.left,
            topHalfRect.top,
            displayBounds.left,
            topHalfRect.bottom,
            if ((component.parentComponent.connectors[5] as IConnectorBase).signal == Signal.HIGH) {
                onSegmentPaint
            } else {
                offSegmentPaint
            }
        )
        // Segment 6 lies on the box's centre line, midway between the bottom of the top half and
        // the top of the bottom half.
        canvas.drawLine(
            topHalfRect.left,
            displayBounds.centerY(),
            topHalfRect.right,
            displayBounds.centerY(),
            if ((component.parentComponent.connectors[6] as IConnectorBase).signal == Signal.HIGH) {
                onSegmentPaint
            } else {
                offSegmentPaint
            }
        )
        // Connector groups are drawn after the segments so they sit on top of them.
        component.topGroup.draw(canvas)
        component.rightGroup.draw(canvas)
        component.bottomGroup.draw(canvas)
        component.leftGroup.draw(canvas)
        // The outline is drawn after the fill, segments and connectors, so it covers their edges
        // within bounds. When the shape is selected, the selection colour replaces the accent
        // border at the same width.
        if (component.isSelected) {
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, selectionPaint)
        } else {
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, borderPaint)
        }
        // super.draw runs after all of this shape's drawing, so anything it paints lies above it.
        super.draw(canvas)
    }
}
