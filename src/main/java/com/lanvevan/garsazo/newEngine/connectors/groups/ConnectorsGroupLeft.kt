/*
 * Lays out the component's "LEFT" connectors in a vertical column just outside the body's left
 * edge, centered on the body's vertical middle. Every emission of connectorsSubject replaces the
 * list and reruns the layout, which calls moveBy. moveBy also moves the component's outer left
 * edge to the group's left.
 */
package com.lanvevan.garsazo.newEngine.connectors.groups

import com.lanvevan.garsazo.newEngine.components.IComponentBody
import io.reactivex.rxkotlin.subscribeBy

class ConnectorsGroupLeft(val component: IComponentBody) : ConnectorGroup(component.parentComponent.context) {

    private val label = "LEFT"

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
        val height = connectors.size * thickness
        offset = height / 2
        // Non-empty bounds run from -connectorSpacing to 0 across and from 0 to height down, so
        // the column starts left of x = 0. With no connectors the rectangle is empty.
        bounds.set(if (connectors.isEmpty()) 0f else -connectorSpacing, 0f, if (connectors.isEmpty()) 0f else 0f, if (connectors.isEmpty()) 0f else height)


        moveBy(component.shape.bodyBounds().left, component.shape.bodyBounds().centerY())
    }

    override fun moveBy(dx: Float, dy: Float) {
        if (connectors.isEmpty()) {
            bounds.offsetTo(dx, dy)
        } else {
            // With the body's left at 100, centerY at 50, spacing 12 and height 42, the bounds
            // land at left 88 and top 29.
            bounds.offsetTo(dx - connectorSpacing, dy - offset)
        }

        component.shape.outerBounds().left = bounds.left
        synchronized(connectors) {
            // Connectors receive the body's left x rather than bounds.left, together with the
            // column's top.
            connectors.forEach { it.moveTo(dx, bounds.top) }
        }
    }
}
