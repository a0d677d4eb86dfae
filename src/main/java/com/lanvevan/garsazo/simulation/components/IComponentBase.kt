package com.lanvevan.garsazo.simulation.components

import android.content.Context
import android.graphics.PointF

import com.google.gson.JsonObject
import com.lanvevan.garsazo.simulation.ISimulation
import com.lanvevan.garsazo.simulation.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.simulation.connectors.inputConnector.InputConnectorImpl
import com.lanvevan.garsazo.simulation.connectors.interfaces.IConnectorBase
import com.lanvevan.garsazo.simulation.connectors.outputConnector.OutputConnectorImpl
import com.lanvevan.garsazo.simulation.helpers.SimulableElement

interface IComponentBase : SimulableElement {
    fun addLinkedComponent(component: IComponentBase)

    fun addConnector(connector: IConnectorBase)

    var index: Int?

    fun removeConnector(connectorBase: IConnectorBase)

    val connectors: List<IConnectorBase>

    val name: String

    val outputs: List<OutputConnectorImpl>

    val inputs: List<InputConnectorImpl>

    val position: PointF

    val context: Context

    val behavior: IComponentBehavior?

    val connectedComponents: MutableSet<IComponentBase>

    /**
     * Disconnects all connectors, notifies the behavior and removes the component from its
     * simulation.
     */
    fun reset() {
        // Locks the connector list while connectors are disconnected. connectors must return the
        // same list object each time, or the lock and the iterated list differ.
        synchronized(connectors) {
            connectors.forEach { it.disconnect() }
        }
        // The behavior may be null; then only the connectors and the simulation are handled.
        behavior?.update()
        // Removal from the simulation comes last, after every connector is disconnected and the
        // behavior is notified.
        simulation.removeComponent(this)
    }

    val simulation: ISimulation

    fun toJson(): JsonObject
}
