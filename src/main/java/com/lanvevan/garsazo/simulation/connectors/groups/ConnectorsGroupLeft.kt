package com.lanvevan.garsazo.simulation.connectors.groups

import com.lanvevan.garsazo.simulation.components.IComponentBody

import io.reactivex.rxkotlin.subscribeBy

class ConnectorsGroupLeft(private val component: IComponentBody) : ConnectorGroup(
    component.getParentComponent().getContext()
) {

    fun getComponent() = component

    /**
     * The strip spans from x minus the connector height to x and is centred vertically on y. The
     * body's left edge is pulled out so the body covers the strip.
     */
    override fun moveTo(x: Float, y: Float) {
        when {
            getConnectors().isEmpty() -> getBounds().offsetTo(x, y)
            else -> getBounds().offsetTo(x - getConnectorHeight(), y - getOffset())
        }
        component.getShape().getRect().left = getBounds().left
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
        // Here the width runs vertically. moveTo only shifts this rectangle, so its size must be
        // set first.
        when {
            getConnectors().isEmpty() -> getBounds().set(0f, 0f, 0f, 0f)
            else -> getBounds().set(-getConnectorHeight(), 0f, 0f, width)
        }
        moveTo(
            component.getShape().getBounds().left,
            component.getShape().getBounds().centerY()
        )
    }

    /**
     * Declared above init so that it is already set if the subject emits during subscription.
     */
    private val side = "LEFT"

    init {
        component.getConnectorsSubject().subscribeBy(
            onNext = {
                setConnectors(it.filter { it.getLocation() == side }.toList())
                layoutConnectors()
            }
        )
    }
}
