// Stand-in for the colour picker library's ColorPickerView (com.flask.colorpicker), which the
// registry does not serve: the members the app calls. A wheel of colour dots, hue around the
// centre and saturation outwards, in `density` rings; a tap selects the dot nearest to it.
package com.flask.colorpicker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin

class ColorPickerView(context: Context, private val density: Int) : View(context) {

    /**
     * Only CIRCLE exists here, unlike the library's WHEEL_TYPE, which also offers FLOWER. In this
     * stub the wheel is always the same ring of dots, whichever type the builder is given.
     */
    enum class WHEEL_TYPE { CIRCLE }

    private class Dot(val x: Float, val y: Float, val color: Int)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val selectionPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.DKGRAY
    }
    private var dots = emptyList<Dot>()
    private var dotRadius = 0f

    var selectedColor: Int = Color.WHITE
        set(value) {
            field = value
            invalidate()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(size, size)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        val rings = max(2, density)
        val radius = min(w, h) / 2f
        val step = radius / rings
        dotRadius = step * 0.4f
        selectionPaint.strokeWidth = step * 0.15f
        val list = mutableListOf(Dot(w / 2f, h / 2f, Color.WHITE))
        for (ring in 1 until rings) {
            val ringRadius = ring * step
            val count = max(6, (2 * PI * ringRadius / step).roundToInt())
            for (i in 0 until count) {
                val angle = 2 * PI * i / count
                val hue = (360.0 * i / count).toFloat()
                val saturation = ring / (rings - 1f)
                list += Dot(
                    (w / 2f + ringRadius * cos(angle)).toFloat(),
                    (h / 2f + ringRadius * sin(angle)).toFloat(),
                    Color.HSVToColor(floatArrayOf(hue, saturation, 1f))
                )
            }
        }
        dots = list
    }

    override fun onDraw(canvas: Canvas) {
        for (dot in dots) {
            paint.color = dot.color
            canvas.drawCircle(dot.x, dot.y, dotRadius, paint)
            if (dot.color == selectedColor) {
                canvas.drawCircle(dot.x, dot.y, dotRadius * 1.3f, selectionPaint)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN || event.actionMasked == MotionEvent.ACTION_MOVE) {
            dots.minByOrNull { hypot(it.x - event.x, it.y - event.y) }?.let { selectedColor = it.color }
        }
        return true
    }
}
