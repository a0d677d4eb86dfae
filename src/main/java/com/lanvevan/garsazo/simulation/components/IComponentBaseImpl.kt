/*
 * A base class for simulation components that keeps their connectors, position, selection flag and
 * index. addConnector and removeConnector keep the flat connectors list and the typed inputs and
 * outputs lists in step. Every collection is wrapped as synchronized, so single calls on it can
 * run from several threads. isPowered reports the flag written by setState, while state asks
 * behavior; behavior is null here, so state is false unless a subclass overrides it.
 */
package com.lanvevan.garsazo.simulation.components

import android.content.Context
import android.graphics.PointF
import com.google.gson.JsonObject
import com.lanvevan.garsazo.simulation.ISimulation
import com.lanvevan.garsazo.simulation.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.simulation.connectors.inputConnector.InputConnectorImpl
import com.lanvevan.garsazo.simulation.connectors.interfaces.IConnectorBase
import com.lanvevan.garsazo.simulation.connectors.outputConnector.OutputConnectorImpl
import java.util.Collections
import java.util.LinkedHashSet
import java.util.LinkedList

abstract class IComponentBaseImpl(circuit: ISimulation) :
    IComponentBase {

    private var id: Int? = null
    final override val simulation: ISimulation = circuit
    override val context: Context = circuit.context
    override val position: PointF = PointF(0f, 0f)
    override val behavior: IComponentBehavior? = null
    /**
     * Holds every connector; the InputConnectorImpl and OutputConnectorImpl ones are also kept in
     * inputs and outputs.
     */
    override val connectors: MutableList<IConnectorBase> =
        Collections.synchronizedList(LinkedList<IConnectorBase>())
    private val inputConnectors: MutableList<InputConnectorImpl> =
        Collections.synchronizedList(LinkedList())
    private val outputConnectors: MutableList<OutputConnectorImpl> =
        Collections.synchronizedList(LinkedList())
    override val connectedComponents: MutableSet<IComponentBase> =
        Collections.synchronizedSet(LinkedHashSet<IComponentBase>())
    private var selected: Boolean = false

    override val isPowered: Boolean
        get() = selected

    override fun addConnector(connector: IConnectorBase) {
        connectors.add(connector)
        // Connectors of any other type go only into connectors.
        when (connector) {
            is InputConnectorImpl -> inputs.add(connector)
            is OutputConnectorImpl -> outputs.add(connector)
        }
    }


    override fun removeConnector(connector: IConnectorBase) {
        // disconnect is called before the connector leaves the lists, while the component still
        // holds it.
        connector.disconnect()
        connectors.remove(connector)
        when (connector) {
            is InputConnectorImpl -> inputs.remove(connector)
            is OutputConnectorImpl -> outputs.remove(connector)
        }
    }

    /**
     * Changes only the flag read by isPowered; state does not read it.
     */
    override fun setState(value: Boolean) {
        this.selected = value
    }

    override val state: Boolean
        get() = behavior?.isActive() ?: false

    /**
     * Returns an empty JsonObject unless a subclass overrides it.
     */
    override fun toJson(): JsonObject {
        return JsonObject()
    }

    /**
     * Null until something assigns it; ComponentIdGenerator compares candidates against this value
     * on the other components.
     */
    override var index: Int?
        get() = id
        set(value) {
            this.id = value
        }

    override val outputs: MutableList<OutputConnectorImpl>
        get() = outputConnectors

    override val inputs: MutableList<InputConnectorImpl>
        get() = inputConnectors
}
