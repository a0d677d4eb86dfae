/*
 * Stacks the connectors whose location is RIGHT down the right edge of a component body. Every
 * list from connectorsSubject is filtered to that side, and each connector gets a vertical offset
 * of slot index times slot width plus margin. moveTo then puts the group just outside the shape's
 * right edge, centred on its middle, and moves the shape's selection bounds right to the group.
 */
package com.lanvevan.garsazo.simulation.connectors.groups

import com.lanvevan.garsazo.simulation.components.IComponentBody

import io.reactivex.rxkotlin.subscribeBy

class ConnectorsGroupRight(private val component: IComponentBody) : ConnectorGroup(
    component.parentComponent.context
) {

    fun getComponent() = component

    override fun moveTo(x: Float, y: Float) {
        when {
            // The rectangle starts at x and reaches outward, so only its top is shifted by the
            // half-length offset. An empty group leaves selectionBounds.right at the shape's edge.
            connectors.isEmpty() -> bounds.offsetTo(x, y)
            else -> bounds.offsetTo(x, y - getOffset())
        }
        component.shape.selectionBounds.right = bounds.right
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
            else -> bounds.set(0f, 0f, getConnectorHeight(), width)
        }
        moveTo(
            component.shape.bounds.right,
            component.shape.bounds.centerY()
        )
    }

    private val side = "RIGHT"

    init {
        component.connectorsSubject.subscribeBy(
            onNext = {
                connectors = (it.filter { it.location == side }.toList())
                layoutConnectors()
            }
        )
    }
}
