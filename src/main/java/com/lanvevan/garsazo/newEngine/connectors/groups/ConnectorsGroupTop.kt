/*
 * Lays out the component's "TOP" connectors in a horizontal row above the body, centered on the
 * body's horizontal middle. Every emission of connectorsSubject filters the list, assigns offsets
 * along the row, sizes bounds and calls moveBy at the body's top center. moveBy also raises the
 * component's outer top edge to the row's top.
 */
package com.lanvevan.garsazo.newEngine.connectors.groups

import com.lanvevan.garsazo.newEngine.components.IComponentBody
import io.reactivex.rxkotlin.subscribeBy

class ConnectorsGroupTop(val component: IComponentBody) : ConnectorGroup(component.parentComponent.context) {

    private val label = "TOP"

    init {
        component.connectorsSubject.subscribeBy(
                onNext = { items ->
                    connectors = items.filter { it.location == label }.toList()
                    layoutConnectors()
                })

    }

    private fun layoutConnectors() {
        synchronized(connectors) {
            connectors.forEachIndexed { index, connector ->
                connector.offset = index * thickness + connectorMargin
            }

        }
        val width = connectors.size * thickness
        offset = width / 2

        // The vertical span is -connectorSpacing to 0, so the row sits above y = 0. An empty list
        // gives width 0 and height 0.
        bounds.set(0f, if (connectors.isEmpty()) 0f else -connectorSpacing, width, 0f)

        moveBy(component.shape.bodyBounds().centerX(), component.shape.bodyBounds().top)
    }

    override fun moveBy(dx: Float, dy: Float) {
        if (connectors.isEmpty()) {
            bounds.offsetTo(dx, dy)
        } else {
            // Shifting by offset centers the row on dx, and lifting by connectorSpacing places it
            // directly above the body's top.
            bounds.offsetTo(dx - offset, dy - connectorSpacing)
        }

        component.shape.outerBounds().top = bounds.top
        synchronized(connectors) {
            // Each connector gets the row's left edge and the body's top edge.
            connectors.forEach { it.moveTo(bounds.left, dy) }
        }
    }
}
