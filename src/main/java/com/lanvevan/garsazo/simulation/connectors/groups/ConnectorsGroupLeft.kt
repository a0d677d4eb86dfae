/*
 * Stacks the connectors whose location is LEFT down the left edge of a component body. Every list
 * from connectorsSubject is filtered to that side and laid out with the slot width as the vertical
 * step. moveTo then places the group just left of the shape, centred on its middle, and pushes the
 * shape's selection bounds left to the group.
 */
package com.lanvevan.garsazo.simulation.connectors.groups

import com.lanvevan.garsazo.simulation.components.IComponentBody

import io.reactivex.rxkotlin.subscribeBy

class ConnectorsGroupLeft(private val component: IComponentBody) : ConnectorGroup(
    component.parentComponent.context
) {

    fun getComponent() = component

    override fun moveTo(x: Float, y: Float) {
        when {
            // An empty group collapses to a point at x, so selectionBounds.left equals the shape's
            // left edge.
            connectors.isEmpty() -> bounds.offsetTo(x, y)
            else -> bounds.offsetTo(x - getConnectorHeight(), y - getOffset())
        }
        component.shape.selectionBounds.left = bounds.left
        synchronized(connectors) {
            for (connector in connectors) {
                connector.moveTo(x, bounds.top)
            }
        }
    }

    private fun layoutConnectors() {
        synchronized(connectors) {
            for ((index, connector) in connectors.withIndex()) {
                connector.offset = (index * getConnectorWidth() + getConnectorMargin())
            }
        }
        val width = connectors.size * getConnectorWidth()
        setOffset(width / 2)
        when {
            connectors.isEmpty() -> bounds.set(0f, 0f, 0f, 0f)
            else -> bounds.set(-getConnectorHeight(), 0f, 0f, width)
        }
        moveTo(
            component.shape.bounds.left,
            component.shape.bounds.centerY()
        )
    }

    private val side = "LEFT"

    init {
        component.connectorsSubject.subscribeBy(
            onNext = {
                connectors = (it.filter { it.location == side }.toList())
                layoutConnectors()
            }
        )
    }
}
