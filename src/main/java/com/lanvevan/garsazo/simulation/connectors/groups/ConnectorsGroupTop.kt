/*
 * Lines up the connectors whose location is TOP along the upper edge of a component body. Each
 * list from connectorsSubject is filtered to that side and laid out as a row of equal slots.
 * moveTo then centres the row on the shape's top edge, places it wholly above that edge, and
 * raises the shape's selection bounds to the group.
 */
package com.lanvevan.garsazo.simulation.connectors.groups

import com.lanvevan.garsazo.simulation.components.IComponentBody

import io.reactivex.rxkotlin.subscribeBy

class ConnectorsGroupTop(private val component: IComponentBody) : ConnectorGroup(
    component.parentComponent.context
) {

    fun getComponent() = component

    override fun moveTo(x: Float, y: Float) {
        if (connectors.isEmpty()) {
            bounds.offsetTo(x, y)
        } else {
            // Half the row width is subtracted from x to centre the row, and one connector height
            // is subtracted from y so it sits above the shape. Each connector is then moved to
            // bounds.left and y.
            bounds.offsetTo(x - getOffset(), y - getConnectorHeight())
        }
        component.shape.selectionBounds.top = bounds.top
        synchronized(connectors) {
            for (connector in connectors) {
                connector.moveTo(bounds.left, y)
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
            else -> bounds.set(0f, -getConnectorHeight(), width, 0f)
        }
        moveTo(
            component.shape.bounds.centerX(),
            component.shape.bounds.top
        )
    }

    private val side = "TOP"

    init {
        component.connectorsSubject.subscribeBy(
            onNext = {
                connectors = (it.filter { it.location == side }.toList())
                layoutConnectors()
            }
        )
    }
}
