/*
 * Lays out the component's "BOTTOM" connectors in a horizontal row centered under the body. Each
 * list emitted by connectorsSubject is filtered and stored, then layoutConnectors gives each
 * connector its position along the row, sizes bounds, and calls moveBy at the body's bottom
 * center. moveBy also extends the component's outer bottom edge to the group's bottom.
 */
package com.lanvevan.garsazo.newEngine.connectors.groups

import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.newEngine.components.IComponentBody
import io.reactivex.rxkotlin.subscribeBy

class ConnectorsGroupBottom(val component: IComponentBody) : ConnectorGroup(component.parentComponent.context) {

    private val label = "BOTTOM"
    private val labelHeight: Float

    init {
        val textPadding = context.resources.getDimension(R.dimen.component_label_margin)
        val textSize = context.resources.getDimension(R.dimen.component_label_text_size)

        // Used only when the group has no connectors, to leave room below the body for the
        // component's label.
        labelHeight = textPadding + textSize

        component.connectorsSubject.subscribeBy(
                onNext = { items ->
                    connectors = items.filter { it.location == label }.toList()
                    layoutConnectors()
                })

    }

    private fun layoutConnectors() {
        synchronized(connectors) {
            // Connector i sits i * thickness + connectorMargin from the row's start, so with
            // thickness 14 and margin 2 the offsets are 2, 16 and 30.
            connectors.forEachIndexed { index, connector ->
                connector.offset = index * thickness + connectorMargin
            }

        }
        val width = connectors.size * thickness
        // Three connectors with thickness 14 give a width of 42 and an offset of 21, so the row
        // spans 21 on each side of the center.
        offset = if (connectors.isEmpty()) 0f else width / 2
        bounds.set(0f, 0f, width, if (connectors.isEmpty()) 0f else connectorSpacing)


        moveBy(component.shape.bodyBounds().centerX(), component.shape.bodyBounds().bottom)
    }

    override fun moveBy(dx: Float, dy: Float) {
        if (connectors.isEmpty()) {
            // without connectors the group sits below the component's label
            bounds.offsetTo(dx, dy + labelHeight)
        } else {
            // Shifting left by offset centers the row on dx.
            bounds.offsetTo(dx - offset, dy)
        }

        component.shape.outerBounds().bottom = bounds.bottom
        synchronized(connectors) {
            // Each connector gets the row's left edge and the body's bottom, and its own offset
            // places it along the row.
            connectors.forEach { it.moveTo(bounds.left, dy) }
        }
    }
}
