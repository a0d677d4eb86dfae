package com.lanvevan.garsazo.simulation.connectors.groups

import com.lanvevan.garsazo.simulation.components.IComponentBody

import io.reactivex.rxkotlin.subscribeBy

class ConnectorsGroupTop(private val component: IComponentBody) : ConnectorGroup(
    component.getParentComponent().getContext()
) {

    fun getComponent() = component

    /**
     * The strip sits above y, starting at y minus the connector height, and is centred on x. The
     * body's top moves up to cover it.
     */
    override fun moveTo(x: Float, y: Float) {
        if (getConnectors().isEmpty()) {
            getBounds().offsetTo(x, y)
        } else {
            getBounds().offsetTo(x - getOffset(), y - getConnectorHeight())
        }
        component.getShape().getRect().top = getBounds().top
        synchronized(getConnectors()) {
            for (connector in getConnectors()) {
                connector.moveTo(getBounds().left, y)
            }
        }
    }

    /**
     * Rebuilds the strip in order: slot offsets, then size, then placement at the top centre of
     * the body. It runs again on every connector-list emission.
     */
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
            else -> getBounds().set(0f, -getConnectorHeight(), width, 0f)
        }
        moveTo(
            component.getShape().getBounds().centerX(),
            component.getShape().getBounds().top
        )
    }

    private val side = "TOP"

    /**
     * Matching against "TOP" is exact and case-sensitive.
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
