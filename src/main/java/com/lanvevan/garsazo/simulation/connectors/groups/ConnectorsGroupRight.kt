package com.lanvevan.garsazo.simulation.connectors.groups

import com.lanvevan.garsazo.simulation.components.IComponentBody

import io.reactivex.rxkotlin.subscribeBy

class ConnectorsGroupRight(private val component: IComponentBody) : ConnectorGroup(
    component.getParentComponent().getContext()
) {

    fun getComponent() = component

    /**
     * The strip runs from x to x plus the connector height and is centred vertically on y. The
     * body's right edge moves out to cover it. With no connectors, the bounds are zero-size at (x,
     * y).
     */
    override fun moveTo(x: Float, y: Float) {
        when {
            getConnectors().isEmpty() -> getBounds().offsetTo(x, y)
            else -> getBounds().offsetTo(x, y - getOffset())
        }
        component.getShape().getRect().right = getBounds().right
        synchronized(getConnectors()) {
            for (connector in getConnectors()) {
                connector.moveTo(x, getBounds().top)
            }
        }
    }

    private fun layoutConnectors() {
        synchronized(getConnectors()) {
            for ((index, connector) in getConnectors().withIndex()) {
                connector.setScale(index * getConnectorWidth() + getConnectorMargin())
            }
        }
        val width = getConnectors().size * getConnectorWidth()
        setOffset(width / 2)
        when {
            getConnectors().isEmpty() -> getBounds().set(0f, 0f, 0f, 0f)
            else -> getBounds().set(0f, 0f, getConnectorHeight(), width)
        }
        moveTo(
            component.getShape().getBounds().right,
            component.getShape().getBounds().centerY()
        )
    }

    private val side = "RIGHT"

    /**
     * Each emission replaces the whole list with the connectors whose location is exactly "RIGHT".
     * Connectors on other sides are ignored here.
     */
    init {
        component.getConnectorsSubject().subscribeBy(
            onNext = {
                setConnectors(it.filter { it.getLocation() == side }.toList())
                layoutConnectors()
            }
        )
    }
}
