package com.lanvevan.garsazo.wires

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF

import androidx.core.content.ContextCompat

import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.simulation.connectors.inputConnector.InputConnector
import com.lanvevan.garsazo.simulation.connectors.outputConnector.OutputConnector
import com.lanvevan.garsazo.simulation.helpers.Signal

/**
 * A straight line from an output connector to the input it drives, coloured by the output's
 * committed signal.
 */
class Wire(
    override val inputConnector: InputConnector,
    override val outputConnector: OutputConnector,
    private val context: Context
) : IWire {

    private val start = PointF()
    private val end = PointF()
    private val highColor = ContextCompat.getColor(context, R.color.wireHigh)
    private val lowColor = ContextCompat.getColor(context, R.color.wireLow)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = context.resources.getDimension(R.dimen.wire_stroke_width)
    }
    private val removePaint = Paint(paint).apply {
        color = ContextCompat.getColor(context, R.color.connectorRemoveColor)
    }

    /**
     * Set by WiresManager while the editor is in remove mode.
     */
    var removable = false

    init {
        updatePath()
    }

    /**
     * Takes the colour of the output's committed signal.
     */
    fun update() {
        paint.color = if (outputConnector.signal == Signal.HIGH) highColor else lowColor
    }

    /**
     * Follows the connectors after either of them moved.
     */
    fun updatePath() {
        start.set(outputConnector.position)
        end.set(inputConnector.position)
    }

    override fun draw(canvas: Canvas) {
        canvas.drawLine(start.x, start.y, end.x, end.y, if (removable) removePaint else paint)
    }

    /**
     * True when (x, y) lies within the touch distance of the line.
     */
    fun contains(x: Float, y: Float): Boolean {
        val dx = end.x - start.x
        val dy = end.y - start.y
        val lengthSquared = dx * dx + dy * dy
        val t = if (lengthSquared == 0f) 0f
        else (((x - start.x) * dx + (y - start.y) * dy) / lengthSquared).coerceIn(0f, 1f)
        val distance = Math.hypot((start.x + t * dx - x).toDouble(), (start.y + t * dy - y).toDouble())
        return distance <= context.resources.getDimension(R.dimen.wire_touch_distance)
    }
}
