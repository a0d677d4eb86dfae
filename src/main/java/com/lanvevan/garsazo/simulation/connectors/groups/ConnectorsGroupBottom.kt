package com.lanvevan.garsazo.simulation.connectors.groups

import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.simulation.components.IComponentBody

import io.reactivex.rxkotlin.subscribeBy

class ConnectorsGroupBottom(private val component: IComponentBody) : ConnectorGroup(
    component.getParentComponent().getContext()
) {

    fun getComponent() = component

    private val side = "BOTTOM"

    /**
     * Room kept under the body for the label when there are no bottom connectors.
     */
    private val labelOffset = getContext().resources.getDimension(R.dimen.component_label_margin) +
            getContext().resources.getDimension(R.dimen.component_label_text_size)

    /**
     * With connectors, the strip is centred on x and hangs below y. With none, the zero-size
     * bounds sit labelOffset below y, so the body's bottom leaves room for the label.
     */
    override fun moveTo(x: Float, y: Float) {
        if (getConnectors().isEmpty()) {
            getBounds().offsetTo(x, y + labelOffset)
        } else {
            getBounds().offsetTo(x - getOffset(), y)
        }
        // Stretches the body down so it covers the strip.
        component.getShape().getRect().bottom = getBounds().bottom
        synchronized(getConnectors()) {
            for (connector in getConnectors()) {
                connector.moveTo(getBounds().left, y)
            }
        }
    }

    private fun layoutConnectors() {
        synchronized(getConnectors()) {
            for ((index, connector) in getConnectors().withIndex()) {
                // Offset of each slot from the strip's left edge. With 20-wide slots and margin 4
                // this gives 4, 24 and 44.
                connector.setScale(index * getConnectorWidth() + getConnectorMargin())
            }
        }
        val width = getConnectors().size * getConnectorWidth()
        setOffset(width / 2)

        // offsetTo in moveTo keeps the current size, so the size must be set before moveTo runs.
        when {
            getConnectors().isEmpty() -> getBounds().set(0f, 0f, 0f, 0f)
            else -> getBounds().set(0f, 0f, width, getConnectorHeight())
        }
        moveTo(
            component.getShape().getBounds().centerX(),
            component.getShape().getBounds().bottom
        )
    }

    init {
        component.getConnectorsSubject().subscribeBy(
            onNext = {
                setConnectors(it.filter { it.getLocation() == side }.toList())
                layoutConnectors()
            }
        )
    }
}
