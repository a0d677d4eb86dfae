/*
 * Draws a seven-segment digit whose segments light up from the signals on the parent component's
 * first seven connectors. Construction sizes a private frame, bounds2, one segment size wide and
 * two tall. It also sets up two inner rectangles for the upper and lower halves, and setPosition
 * re-centres all three on the given point. Each draw call reads every connector's signal again and
 * picks the lit or unlit paint per segment. It then paints the connector groups, then an outline
 * or selection frame over them. setPosition moves the rectangles only with offsetTo, so the sizes
 * set in init are kept.
 */
package com.lanvevan.garsazo.newEngine.components.shapes

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import androidx.core.content.ContextCompat
import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.newEngine.components.IComponentBody
import com.lanvevan.garsazo.newEngine.connectors.interfaces.IConnectorBase
import com.lanvevan.garsazo.newEngine.helpers.Signal

class SevenSegmentDisplayShape(component: IComponentBody) : ComponentShape(component) {

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val outlinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val segmentOnPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val segmentOffPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val selectionPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Frame of the digit itself, kept apart from the base-class bounds; the segment lines run
     * along its four edges and its vertical centre.
     */
    private val bounds2 = RectF()
    private val topSegmentRect = RectF()
    private val bottomSegmentRect = RectF()

    private val strokeWidth =
        context.resources.getDimension(R.dimen.component_selection_stroke_width)
    private val cornerRadius = context.resources.getDimension(R.dimen.component_corner_radius)

    private val height =
        2 * context.resources.getDimension(R.dimen.cp_seven_segment_display_segment_size)
    private val width =
        context.resources.getDimension(R.dimen.cp_seven_segment_display_segment_size)
    private val halfWidth =
        context.resources.getDimension(R.dimen.cp_seven_segment_display_segment_size) / 2
    /**
     * These are fixed pixel values, not dimension resources, so they do not scale with screen
     * density; the thickness is also the stroke width of every segment line.
     */
    private val segmentThickness = 24F
    private val segmentPadding = 12F

    init {
        backgroundPaint.color =
            ContextCompat.getColor(context, R.color.sevenSegmentDisplayPrimary)
        outlinePaint.color = ContextCompat.getColor(context, R.color.sevenSegmentDisplayAccent)
        outlinePaint.style = Paint.Style.STROKE
        outlinePaint.strokeWidth = strokeWidth
        selectionPaint.color = ContextCompat.getColor(context, R.color.component_selection_color)
        selectionPaint.style = Paint.Style.STROKE
        selectionPaint.strokeWidth = strokeWidth

        segmentOnPaint.color = ContextCompat.getColor(context, R.color.lightBulbOn)
        segmentOnPaint.style = Paint.Style.FILL
        // drawLine strokes with strokeWidth and cap even though the style is FILL, so each segment
        // is 24 pixels thick with rounded ends.
        segmentOnPaint.strokeWidth = segmentThickness
        segmentOnPaint.strokeCap = Paint.Cap.ROUND

        segmentOffPaint.color =
            ContextCompat.getColor(context, R.color.sevenSegmentDisplayAccent)
        segmentOffPaint.style = Paint.Style.FILL
        segmentOffPaint.strokeWidth = segmentThickness
        segmentOffPaint.strokeCap = Paint.Cap.ROUND

        bounds.set(0F, 0F, 0F, 0F)
        bounds2.set(0F, 0F, width, height)
        // With a segment size of 100 px, centerY of bounds2 is 100, so topSegmentRect spans x
        // 12..88 and y 24..76, and bottomSegmentRect spans y 124..176. The one-thickness inset at
        // each end keeps the vertical segments apart from the horizontal ones.
        topSegmentRect.set(
            segmentPadding,
            segmentThickness,
            width - segmentPadding,
            bounds2.centerY() - segmentThickness
        )
        bottomSegmentRect.set(
            segmentPadding,
            bounds2.centerY() + segmentThickness,
            width - segmentPadding,
            height - segmentThickness
        )
    }

    override fun draw(canvas: Canvas) {
        // The background uses the base-class bounds, which init leaves empty; segments are placed
        // by bounds2 instead. Index 0 is the top segment, then upper right, lower right, bottom,
        // lower left and upper left, with index 6 the middle bar. parentComponent.connectors needs
        // at least seven entries, each an IConnectorBase, or the index or cast throws.
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, backgroundPaint)
        // Each segment is lit by the connector with the matching index
        canvas.drawLine(
            topSegmentRect.left, bounds2.top, topSegmentRect.right, bounds2.top,
            if ((component.parentComponent.connectors[0] as IConnectorBase).signal == Signal.HIGH)
                segmentOnPaint else segmentOffPaint
        )
        canvas.drawLine(
            bounds2.right, topSegmentRect.top, bounds2.right, topSegmentRect.bottom,
            if ((component.parentComponent.connectors[1] as IConnectorBase).signal == Signal.HIGH)
                segmentOnPaint else segmentOffPaint
        )
        canvas.drawLine(
            bounds2.right, bottomSegmentRect.top, bounds2.right, bottomSegmentRect.bottom,
            if ((component.parentComponent.connectors[2] as IConnectorBase).signal == Signal.HIGH)
                segmentOnPaint else segmentOffPaint
        )
        canvas.drawLine(
            bottomSegmentRect.left, bounds2.bottom, bottomSegmentRect.right, bounds2.bottom,
            if ((component.parentComponent.connectors[3] as IConnectorBase).signal == Signal.HIGH)
                segmentOnPaint else segmentOffPaint
        )
        canvas.drawLine(
            bounds2.left, bottomSegmentRect.top, bounds2.left, bottomSegmentRect.bottom,
            if ((component.parentComponent.connectors[4] as IConnectorBase).signal == Signal.HIGH)
                segmentOnPaint else segmentOffPaint
        )
        canvas.drawLine(
            bounds2.left, topSegmentRect.top, bounds2.left, topSegmentRect.bottom,
            if ((component.parentComponent.connectors[5] as IConnectorBase).signal == Signal.HIGH)
                segmentOnPaint else segmentOffPaint
        )
        canvas.drawLine(
            topSegmentRect.left, bounds2.centerY(), topSegmentRect.right, bounds2.centerY(),
            if ((component.parentComponent.connectors[6] as IConnectorBase).signal == Signal.HIGH)
                segmentOnPaint else segmentOffPaint
        )
        // Connector groups are drawn after the segments, so they sit on top of them.
        component.inputGroup.draw(canvas)
        component.outputGroup.draw(canvas)
        component.controlGroup.draw(canvas)
        component.noteGroup.draw(canvas)
        // The frame comes after the groups so it covers their drawing at the edge; a locked
        // component gets the selection colour instead of the accent outline.
        if (component.isLocked) {
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, selectionPaint)
        } else {
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, outlinePaint)
        }
        super.draw(canvas)
    }

    override fun setPosition(x: Float, y: Float) {
        super.setPosition(x, y)
        // Centres bounds2 on (x, y), since halfWidth is half its width and width equals half its
        // height. For example, setPosition(500, 300) with a 100 px segment size moves it to x
        // 450..550 and y 200..400.
        bounds2.offsetTo(x - halfWidth, y - width)
        // Both rectangles are placed again from the new bounds2, so they keep the same offsets
        // they had in init.
        topSegmentRect.offsetTo(bounds2.left + segmentPadding, bounds2.top + segmentThickness)
        bottomSegmentRect.offsetTo(
            bounds2.left + segmentPadding,
            bounds2.centerY() + segmentThickness
        )
    }
}
