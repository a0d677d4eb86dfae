/*
 * Lets the user join two connectors by tapping one and then the other. The current pick lives in
 * circuit.selectedConnectorLiveData, which onClick reads and rewrites. The helpers keep the pick's
 * highlight flag in step by clearing it on the old pick before storing a new one. Entering the
 * mode drops any pick, and leaving it pauses the simulation.
 */
package com.lanvevan.garsazo.ui.schematicEditor.helpers.modes

import com.lanvevan.garsazo.simulation.CircuitSimulation
import com.lanvevan.garsazo.simulation.connectors.interfaces.IConnector

class ConnectMode(private val circuit: CircuitSimulation) : IMode {

    override fun onEnter() {
        clearSelection()
    }

    override fun onExit() {
        circuit.isPaused = true
    }

    override fun onClick(x: Float, y: Float): Boolean {
        val selectedConnector = circuit.selectedConnectorLiveData.value
        if (selectedConnector == null) {
            // A miss stores null, so the next click starts over. A hit is highlighted at the end
            // of the method.
            circuit.selectedConnectorLiveData.value = findConnectorAt(x, y)
        } else {
            val clickedConnector = findConnectorAt(x, y)
            if (selectedConnector != clickedConnector) {
                // The newly tapped connector starts the link. Tapping empty space counts as not
                // connected.
                val isConnected = clickedConnector?.connectTo(selectedConnector) ?: false
                // After a successful link the earlier pick stays selected, so more connectors can
                // be linked to it. A failed link moves the pick to the tapped connector.
                if (clickedConnector != null && !isConnected) {
                    selectConnector(clickedConnector)
                }
            } else {
                clearSelection()
            }
        }
        circuit.selectedConnectorLiveData.value?.isHighlighted = true
        // Clicks are consumed in this mode even when they land on empty space.
        return true
    }

    override fun onPress(x: Float, y: Float): Boolean {
        return false
    }

    override fun onMove(x: Float, y: Float) {}
    override fun onRelease(x: Float, y: Float) {}
    override fun onDrag(x: Float, y: Float, motionEvent: Int, pointerID: Int): Boolean {
        return false
    }

    private fun findConnectorAt(x: Float, y: Float): IConnector? {
        // The first component in list order that has a connector at the point wins.
        synchronized(circuit.components) {
            for (component in circuit.components) {
                val connector = component.getConnectorAt(x, y)
                if (connector != null) {
                    return connector
                }
            }
        }
        return null
    }

    private fun selectConnector(connector: IConnector) {
        circuit.selectedConnectorLiveData.value?.isHighlighted = false
        connector.isHighlighted = true
        circuit.selectedConnectorLiveData.value = connector
    }

    private fun clearSelection() {
        circuit.selectedConnectorLiveData.value?.isHighlighted = false
        circuit.selectedConnectorLiveData.value = null
    }

}
