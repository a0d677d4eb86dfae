/*
 * Draws a rounded component body whose fill and outline colours come from a pair chosen by the
 * parent component's label, with an optional drawable icon centred on it. The paints are built
 * once at construction, so a later label change does not recolour the shape. setPosition keeps the
 * icon's bounds in step with bounds.
 */
package com.lanvevan.garsazo.newEngine.components.shapes

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.newEngine.components.IComponentBody
import com.lanvevan.garsazo.newEngine.components.helpers.ComponentColor

class StandardColorShape(component: IComponentBody) : ComponentShape(component) {

    /**
     * The drawable resource id is taken from component.inputCount; a null drawable is skipped in
     * both draw and setPosition.
     */
    private val icon: Drawable? = context.getDrawable(component.inputCount)
    private val cornerRadius = context.resources.getDimension(R.dimen.component_corner_radius)
    private val iconSize = context.resources.getDimension(R.dimen.component_icon_size)
    private val strokeWidth =
        context.resources.getDimension(R.dimen.component_selection_stroke_width)

    private val fillPaint =
        Paint(Paint.ANTI_ALIAS_FLAG)
            .apply {
                // ComponentColor.colors returns a pair whose first entry is the fill colour
                // resource and whose second is the outline one.
                color = ContextCompat.getColor(
                    context,
                    ComponentColor.colors(component.parentComponent.label).first
                )
            }
    private val strokePaint =
        Paint(Paint.ANTI_ALIAS_FLAG)
            .apply {
                color =
                    ContextCompat.getColor(
                        context,
                        ComponentColor.colors(component.parentComponent.label).second
                    )
                style = Paint.Style.STROKE
                // The qualified this is needed because inside apply a bare strokeWidth would name
                // the Paint's own property.
                strokeWidth = this@StandardColorShape.strokeWidth
            }
    private val selectionPaint =
        Paint(Paint.ANTI_ALIAS_FLAG)
            .apply {
                color = ContextCompat.getColor(context, R.color.component_selection_color)
                style = Paint.Style.STROKE
                strokeWidth = this@StandardColorShape.strokeWidth
            }

    init {
        bounds.set(0F, 0F, 0F, 0F)
    }

    override fun draw(canvas: Canvas) {
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, fillPaint)
        component.inputGroup.draw(canvas)
        component.outputGroup.draw(canvas)
        component.controlGroup.draw(canvas)
        component.noteGroup.draw(canvas)
        // The icon is painted over the connector groups but under the frame.
        icon?.draw(canvas)
        if (component.isLocked) {
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, selectionPaint)
        } else {
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, strokePaint)
        }
        super.draw(canvas)
    }

    override fun setPosition(x: Float, y: Float) {
        super.setPosition(x, y)
        // iconSize acts as half the side of the icon. With a centre at (200, 150) and iconSize 24
        // the icon gets 176, 126, 224, 174, truncated to whole pixels. This reads bounds, so it
        // has to follow super.setPosition.
        icon?.setBounds(
            (bounds.centerX() - iconSize).toInt(),
            (bounds.centerY() - iconSize).toInt(),
            (bounds.centerX() + iconSize).toInt(),
            (bounds.centerY() + iconSize).toInt()
        )
    }
}
