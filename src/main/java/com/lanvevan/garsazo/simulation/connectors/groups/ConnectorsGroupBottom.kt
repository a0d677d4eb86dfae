/*
 * Lays out and positions the connectors whose location is BOTTOM along the lower edge of a
 * component body. Each list from connectorsSubject is filtered to that side, and every connector
 * gets its offset along the row. The group's bounds are then sized, and moveTo centres the group
 * under the shape and extends the shape's selection bounds down to the group.
 */
package com.lanvevan.garsazo.simulation.connectors.groups

import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.simulation.components.IComponentBody

import io.reactivex.rxkotlin.subscribeBy

class ConnectorsGroupBottom(private val component: IComponentBody) : ConnectorGroup(
    component.parentComponent.context
) {

    fun getComponent() = component

    private val side = "BOTTOM"

    /**
     * Used only when the group is empty, so selectionBounds.bottom still reaches below y by the
     * label margin plus the text size.
     */
    private val labelOffset = getContext().resources.getDimension(R.dimen.component_label_margin) +
            getContext().resources.getDimension(R.dimen.component_label_text_size)

    override fun moveTo(x: Float, y: Float) {
        if (connectors.isEmpty()) {
            bounds.offsetTo(x, y + labelOffset)
        } else {
            // Subtracting half the row width centres the row on x. Each connector is then moved to
            // bounds.left, and its own offset was set in layoutConnectors.
            bounds.offsetTo(x - getOffset(), y)
        }
        component.shape.selectionBounds.bottom = bounds.bottom
        synchronized(connectors) {
            for (connector in connectors) {
                connector.moveTo(bounds.left, y)
            }
        }
    }

    private fun layoutConnectors() {
        synchronized(connectors) {
            for ((index, connector) in connectors.withIndex()) {
                // Slot i starts at i times the slot width plus the margin. With a slot width of 20
                // and a margin of 2, three connectors get offsets 2, 22 and 42, the row is 60
                // wide, and the offset becomes 30.
                connector.offset = (index * getConnectorWidth() + getConnectorMargin())
            }
        }
        val width = connectors.size * getConnectorWidth()
        setOffset(width / 2)

        when {
            connectors.isEmpty() -> bounds.set(0f, 0f, 0f, 0f)
            else -> bounds.set(0f, 0f, width, getConnectorHeight())
        }
        moveTo(
            component.shape.bounds.centerX(),
            component.shape.bounds.bottom
        )
    }

    /**
     * Kotlin runs initializers in declaration order, so side and labelOffset are already set if
     * the subject delivers a list during subscribe.
     */
    init {
        component.connectorsSubject.subscribeBy(
            onNext = {
                connectors = (it.filter { it.location == side }.toList())
                layoutConnectors()
            }
        )
    }
}
