/*
 * Draws a rounded-rectangle component that is filled and outlined in a colour pair looked up from
 * the parent component's name, with an optional icon centred on it. setPosition places the icon
 * from bounds once the base positioning has run. draw layers the fill, the connector groups, the
 * icon and the outline, in that order.
 */
package com.lanvevan.garsazo.simulation.components.shapes

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.simulation.components.IComponentBody
import com.lanvevan.garsazo.simulation.components.helpers.ComponentColor

class StandardColorShape(component: IComponentBody) : ComponentShape(component) {

    /**
     * This is null when getDrawable returns null for the icon resource. Every use goes through a
     * null-safe call, so a missing icon is simply not drawn.
     */
    private var icon: Drawable?

    private val cornerRadius =
        context.resources.getDimension(R.dimen.component_corner_radius)

    /**
     * This is used as a half-width, so the icon spans twice this size on each axis.
     */
    private val iconSize = context.resources.getDimension(R.dimen.component_icon_size)

    private val selectionStrokeWidth =
        context.resources.getDimension(R.dimen.component_selection_stroke_width)

    /**
     * The first colour of the name's pair is the fill, and the second, used below, is the outline.
     */
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = ContextCompat.getColor(
            this@StandardColorShape.context,
            ComponentColor.getColor(component.parentComponent.name).first
        )
    }

    private val strokePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = ContextCompat.getColor(
            this@StandardColorShape.context,
            ComponentColor.getColor(component.parentComponent.name).second
        )

        this.style = Paint.Style.STROKE

        this.strokeWidth = selectionStrokeWidth
    }

    private val selectionPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color =
            ContextCompat.getColor(this@StandardColorShape.context, R.color.componentSelectionColor)

        this.style = Paint.Style.STROKE

        this.strokeWidth = selectionStrokeWidth
    }

    init {
        icon = context.getDrawable(component.iconResource)

        bounds.set(0f, 0f, 0f, 0f)
    }

    // Keeps the icon centred on the component's bounds
    override fun setPosition(positionX: Float, positionY: Float) {
        // This is called first, so the icon centre is read from bounds after the base positioning
        // has run.
        super.setPosition(positionX, positionY)

        // Example: a centre of (300, 200) with an icon size of 40 gives bounds from 260,160 to
        // 340,240. toInt truncates any fractional edges.
        icon?.setBounds(
            (bounds.centerX() - iconSize).toInt(),
            (bounds.centerY() - iconSize).toInt(),
            (bounds.centerX() + iconSize).toInt(),
            (bounds.centerY() + iconSize).toInt()
        )
    }

    override fun draw(canvas: Canvas) {
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, fillPaint)
        component.topGroup.draw(canvas)
        component.rightGroup.draw(canvas)
        component.bottomGroup.draw(canvas)
        component.leftGroup.draw(canvas)
        // The icon is drawn over the connector groups but under the outline.
        icon?.draw(canvas)
        if (component.isSelected) {
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, selectionPaint)
        } else {
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, strokePaint)
        }
        super.draw(canvas)
    }

}
