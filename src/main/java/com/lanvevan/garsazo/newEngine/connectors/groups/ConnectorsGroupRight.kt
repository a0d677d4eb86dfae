/*
 * Lays out the component's "RIGHT" connectors in a vertical column just past the body's right
 * edge, centered on the body's vertical middle. Each emission of connectorsSubject filters the
 * list, assigns per-connector offsets, sizes bounds and calls moveBy. moveBy also stretches the
 * component's outer right edge to the column's right.
 */
package com.lanvevan.garsazo.newEngine.connectors.groups

import com.lanvevan.garsazo.newEngine.components.IComponentBody
import io.reactivex.rxkotlin.subscribeBy

class ConnectorsGroupRight(val component: IComponentBody) : ConnectorGroup(component.parentComponent.context) {

    private val label = "RIGHT"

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

        // The width is connectorSpacing and the height is the column's length; both are 0 when the
        // column is empty.
        bounds.set(0f, 0f, if (connectors.isEmpty()) 0f else connectorSpacing, if (connectors.isEmpty()) 0f else height)


        moveBy(component.shape.bodyBounds().right, component.shape.bodyBounds().centerY())
    }

    override fun moveBy(dx: Float, dy: Float) {
        if (connectors.isEmpty()) {
            bounds.offsetTo(dx, dy)
        } else {
            // The left edge stays on the body's right, and only the vertical position is centered.
            bounds.offsetTo(dx, dy - offset)
        }

        // Outer bounds therefore reach connectorSpacing past the body whenever connectors exist.
        component.shape.outerBounds().right = bounds.right
        synchronized(connectors) {
            connectors.forEach { it.moveTo(dx, bounds.top) }
        }
    }
}
