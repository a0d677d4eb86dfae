/*
 * Draws one simulation component on an Android Canvas and hit-tests it, keeping a body rectangle
 * plus four side groups of connector views built from the component's connectors. Subclasses must
 * assign bodyRect before draw, updatePositions or any hit test runs, and they supply the body
 * drawing through drawBody. draw rotates the canvas about the body center, calls drawBody, then
 * adds the label and optional debug overlay. Hit tests pass the component's rotation and body
 * center so points are compared in the unrotated frame.
 */
package com.lanvevan.garsazo.simulation.ui.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.garsazo.simulation.components.Component
import com.garsazo.simulation.components.helpers.ConnectorLocation
import com.garsazo.simulation.components.helpers.Point
import com.lanvevan.garsazo.BuildConfig
import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.extensions.rectCenter
import com.lanvevan.garsazo.extensions.rectContainsPoint
import com.lanvevan.garsazo.extensions.rotate
import com.lanvevan.garsazo.simulation.components.helpers.ComponentColor
import com.lanvevan.garsazo.simulation.components.helpers.ComponentIcon
import com.lanvevan.garsazo.simulation.components.helpers.ComponentLabel
import com.lanvevan.garsazo.simulation.helpers.DetailLevel
import com.lanvevan.garsazo.simulation.ui.DebugPaint
import com.lanvevan.garsazo.simulation.ui.connectors.ConnectorUI
import com.lanvevan.garsazo.simulation.ui.connectors.ConnectorsGroup

abstract class ComponentUi(
    val component: Component,
    private val context: Context
) {
    private var selected = false
    private var highlighted = false

    var isSelected: Boolean
        get() = selected
        set(value) {
            selected = value
        }

    var isHighlighted: Boolean
        get() = highlighted
        set(value) {
            highlighted = value
        }

    lateinit var bodyRect: RectF

    lateinit var connectorsLeft: ConnectorsGroup.Left
    lateinit var connectorsTop: ConnectorsGroup.Top
    lateinit var connectorsRight: ConnectorsGroup.Right
    lateinit var connectorsBottom: ConnectorsGroup.Bottom

    /**
     * Takes the first entry that ComponentColor gives for the component type, resolved through
     * ContextCompat.
     */
    @ColorInt
    open val color: Int = ContextCompat.getColor(context, ComponentColor.getColors(component.type).first)

    private val labelTextSize: Float =
        context.resources.getDimension(R.dimen.component_label_text_size)

    /**
     * Offset from bounds.bottom to the label's baseline, so the text sits one margin below the
     * bounds; for example, a margin of 4 and a text size of 12 put the baseline 16 below.
     */
    private val labelSpace =
        context.resources.getDimension(R.dimen.component_label_margin) + labelTextSize

    open val minHeight: Float =
        context.resources.getDimension(R.dimen.component_min_height)

    open val minWidth: Float =
        context.resources.getDimension(R.dimen.component_min_width)

    private val connectorWidth =
        context.resources.getDimension(R.dimen.connector_width)

    private val bodyMargin =
        context.resources.getDimension(R.dimen.component_body_margin)

    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        textSize = labelTextSize
    }

    /**
     * Created on first access, so components that never draw a selection outline never allocate
     * this Paint.
     */
    protected val selectedOutlinePaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(context, R.color.connectorSelectedColor)
            strokeWidth = context.resources.getDimension(R.dimen.component_stroke_width)
            style = Paint.Style.STROKE
        }
    }

    protected val removeOutlinePaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(context, R.color.connectorRemoveColor)
            strokeWidth = context.resources.getDimension(R.dimen.component_stroke_width)
            style = Paint.Style.STROKE
        }
    }

    @DrawableRes
    open val iconRes = ComponentIcon.getIcon(component.type)

    /**
     * bounds returns this same instance every time, so callers see each later update and share any
     * change they make to it.
     */
    private val boundsRect: RectF = RectF()
    val bounds: RectF get() = boundsRect

    /**
     * Falls back to ComponentLabel when the component label is null, empty or only whitespace.
     */
    val label: String get() = component.label?.takeIf { it.isNotBlank() }
        ?: ComponentLabel.getLabel(context, component)

    /**
     * Runs after the property initializers above, so context-derived values already exist; no
     * group is initialized yet, so every connector gets a new ConnectorUI.
     */
    init {
        createConnectorUis()
    }

    /**
     * offsetTo keeps the body's size and only moves it. Sides with connectors grow by
     * connectorWidth, the left side also gets one extra bodyMargin, and then every side grows by
     * bodyMargin. Example: body 100,50 to 140,70, width 10, margin 2, only left connectors gives
     * bounds 86,48 to 142,72.
     */
    private fun updateBounds() {
        bodyRect.offsetTo(component.position.x, component.position.y)

        val left = if (!connectorsLeft.isEmpty()) bodyRect.left - connectorWidth - bodyMargin else bodyRect.left
        val top = if (!connectorsTop.isEmpty()) bodyRect.top - connectorWidth else bodyRect.top
        val right = if (!connectorsRight.isEmpty()) bodyRect.right + connectorWidth else bodyRect.right
        val bottom = if (!connectorsBottom.isEmpty()) bodyRect.bottom + connectorWidth else bodyRect.bottom
        bounds.set(left - bodyMargin,
            top - bodyMargin,
            right + bodyMargin,
            bottom + bodyMargin)
    }

    /**
     * Sides are checked left, top, right, bottom, and the first group that reports a hit wins.
     */
    fun findConnectorAt(point: Point): ConnectorUI? {
        // Bring the point into the component's unrotated frame before hit-testing
        val rotatedPoint = point.rotate(component.rotation, bodyRect.rectCenter())
        return connectorsLeft.findConnectorAt(rotatedPoint)
            ?: connectorsTop.findConnectorAt(rotatedPoint)
            ?: connectorsRight.findConnectorAt(rotatedPoint)
            ?: connectorsBottom.findConnectorAt(rotatedPoint)
    }

    fun draw(canvas: Canvas, detailLevel: DetailLevel) {
        // save and restore keep the rotation from leaking into whatever is drawn after this
        // component.
        canvas.save()
        // Bounds are computed in the unrotated frame before rotating, so the label and debug
        // rectangle turn together with the body.
        updateBounds()
        canvas.rotate(component.rotation.toFloat(), bodyRect.centerX(), bodyRect.centerY())
        drawBody(canvas, detailLevel)
        // The label is drawn only at HIGH detail or above, compared by numeric level.
        if (detailLevel.level >= DetailLevel.HIGH.level) {
            canvas.drawText(label, bodyRect.centerX(), bounds.bottom + labelSpace, labelPaint)
        }
        if (BuildConfig.DEBUG_CANVAS) {
            with(DebugPaint) {
                canvas.drawRect(bounds, debugPaint)
                canvas.drawText("R: ${component.rotation}", bounds.centerX(), bounds.centerY(), debugPaint)
            }
        }
        canvas.restore()
    }

    abstract fun drawBody(canvas: Canvas, detailLevel: DetailLevel)

    /**
     * Each non-empty group is anchored at the midpoint of its side of bodyRect; empty sides are
     * skipped.
     */
    protected fun drawConnectors(canvas: Canvas, detailLevel: DetailLevel) {
        with(detailLevel) {
            if (!connectorsLeft.isEmpty()) connectorsLeft.draw(canvas, bodyRect.left, bodyRect.centerY(), this)
            if (!connectorsTop.isEmpty()) connectorsTop.draw(canvas, bodyRect.centerX(), bodyRect.top, this)
            if (!connectorsRight.isEmpty()) connectorsRight.draw(canvas, bodyRect.right, bodyRect.centerY(), this)
            if (!connectorsBottom.isEmpty()) connectorsBottom.draw(canvas, bodyRect.centerX(), bodyRect.bottom, this)
        }
    }

    abstract fun prepareDrawing()

    /**
     * Can be called again after the component's connectors change. A UI is reused only when its
     * connector, matched by equality, is still on the same side; a connector that moved sides gets
     * a new UI, and UIs for removed connectors are dropped. Each group keeps the order of
     * component.connectors.
     */
    fun createConnectorUis() {
        // Existing connector UIs are reused for connectors that are still present
        val leftConnectorsUi =
            if (this::connectorsLeft.isInitialized) connectorsLeft.connectors.associateBy { it.connector }
            else emptyMap()
        val topConnectorsUi =
            if (this::connectorsTop.isInitialized) connectorsTop.connectors.associateBy { it.connector }
            else emptyMap()
        val rightConnectorsUi =
            if (this::connectorsRight.isInitialized) connectorsRight.connectors.associateBy { it.connector }
            else emptyMap()
        val bottomConnectorsUi =
            if (this::connectorsBottom.isInitialized) connectorsBottom.connectors.associateBy { it.connector }
            else emptyMap()

        connectorsLeft =
            ConnectorsGroup.Left(component.connectors
                .filter { it.location == ConnectorLocation.LEFT }
                .map { leftConnectorsUi[it] ?: ConnectorUI.Left(context, it, this) }, context)

        connectorsTop =
            ConnectorsGroup.Top(component.connectors
                .filter { it.location == ConnectorLocation.TOP }
                .map { topConnectorsUi[it] ?: ConnectorUI.Top(context, it, this) }, context)

        connectorsRight =
            ConnectorsGroup.Right(component.connectors
                .filter { it.location == ConnectorLocation.RIGHT }
                .map { rightConnectorsUi[it] ?: ConnectorUI.Right(context, it, this) }, context)

        connectorsBottom =
            ConnectorsGroup.Bottom(component.connectors
                .filter { it.location == ConnectorLocation.BOTTOM }
                .map { bottomConnectorsUi[it] ?: ConnectorUI.Bottom(context, it, this) }, context)
    }

    fun updatePositions() {
        // Moves the body, then re-anchors each non-empty connector group at its side's midpoint.
        bodyRect.offsetTo(component.position.x, component.position.y)
        if (!connectorsLeft.isEmpty()) connectorsLeft.updatePositions(bodyRect.left, bodyRect.centerY())
        if (!connectorsTop.isEmpty()) connectorsTop.updatePositions(bodyRect.centerX(), bodyRect.top)
        if (!connectorsRight.isEmpty()) connectorsRight.updatePositions(bodyRect.right, bodyRect.centerY())
        if (!connectorsBottom.isEmpty()) connectorsBottom.updatePositions(bodyRect.centerX(), bodyRect.bottom)

        // Unlike updateBounds, these bounds add connectorWidth but no bodyMargin; the next draw
        // replaces them with the margined version.
        val left = if (!connectorsLeft.isEmpty()) bodyRect.left - connectorWidth else bodyRect.left
        val top = if (!connectorsTop.isEmpty()) bodyRect.top - connectorWidth else bodyRect.top
        val right = if (!connectorsRight.isEmpty()) bodyRect.right + connectorWidth else bodyRect.right
        val bottom = if (!connectorsBottom.isEmpty()) bodyRect.bottom + connectorWidth else bodyRect.bottom
        bounds.set(left, top, right, bottom)
    }

    /**
     * Tests the body alone, ignoring connectors, and rotates about the body center.
     */
    fun containsPoint(point: Point): Boolean = bodyRect.rectContainsPoint(
        point, component.rotation, bodyRect.rectCenter()
    )

    /**
     * Uses bounds, so connectors and, after a draw, the margins count as hits; rotation is still
     * about the body center, not the bounds center.
     */
    fun boundsContainsPoint(point: Point): Boolean = bounds.rectContainsPoint(
        point, component.rotation, bodyRect.rectCenter()
    )

}
