/*
 * Connects one component output to any number of input connectors on the drawn circuit, and keeps
 * a wire for each link when the simulation is a CircuitSimulation. connectTo registers the input
 * and hands its parent component to the simulation; when the input updates on change, it also
 * records that parent as a dependent in this connector's connectedComponents and in the owning
 * component's. The two disconnect methods undo this for one input or for all. Reading state
 * commits the staged signal from OutputConnectorImpl and redraws every wire when it changed. The
 * location setter picks the drawing shape, and moveTo refreshes wire paths.
 */
package com.lanvevan.garsazo.simulation.connectors.outputConnector

import android.graphics.PointF

import com.lanvevan.garsazo.simulation.CircuitSimulation
import com.lanvevan.garsazo.simulation.components.IComponentBase
import com.lanvevan.garsazo.simulation.connectors.inputConnector.InputConnector
import com.lanvevan.garsazo.simulation.connectors.inputConnector.InputConnectorImpl
import com.lanvevan.garsazo.simulation.connectors.interfaces.IConnector
import com.lanvevan.garsazo.simulation.connectors.interfaces.IConnectorBase
import com.lanvevan.garsazo.simulation.connectors.interfaces.IConnectorShape
import com.lanvevan.garsazo.simulation.connectors.shapes.BottomConnectorShape
import com.lanvevan.garsazo.simulation.connectors.shapes.LeftConnectorShape
import com.lanvevan.garsazo.simulation.connectors.shapes.RightConnectorShape
import com.lanvevan.garsazo.simulation.connectors.shapes.TopConnectorShape
import com.lanvevan.garsazo.simulation.helpers.Signal
import com.lanvevan.garsazo.wires.Wire

import java.util.Collections
import java.util.LinkedList

class OutputConnector(
    override val label: String,
    location: String,
    override val component: IComponentBase,
    initSignal: Signal
) : IConnector, OutputConnectorImpl(component, initSignal) {

    override val index: Int = 1
    /**
     * Holds one wire per input linked under a CircuitSimulation; moveTo and state iterate it
     * inside synchronized blocks.
     */
    private val wires = Collections.synchronizedList(mutableListOf<Wire>())
    override val connectedComponents = Collections.synchronizedSet(mutableSetOf<IComponentBase>())
    private val inputConnectors = Collections.synchronizedList(LinkedList<InputConnector>())
    /**
     * Any value other than the four names falls back to the top shape.
     */
    override var location: String = "RIGHT"
        set(value) {
            field = value
            shape = when (value) {
                "TOP" -> TopConnectorShape(this)
                "LEFT" -> LeftConnectorShape(this)
                "RIGHT" -> RightConnectorShape(this)
                "BOTTOM" -> BottomConnectorShape(this)
                else -> TopConnectorShape(this)
            }
        }
    override var shape: IConnectorShape = TopConnectorShape(this)
    override var offset: Float = 0f
    override var isHighlighted: Boolean = false

    override val position: PointF = PointF()

    val hasConnections: Boolean
        get() = inputConnectors.isNotEmpty()

    /**
     * Must run after shape's initializer: a property initializer bypasses the setter, so without
     * this the shape would stay TopConnectorShape even for the default RIGHT location.
     */
    init {
        this.location = location
    }

    override fun moveTo(x: Float, y: Float) {
        super<IConnector>.moveTo(x, y)
        synchronized(wires) { wires.forEach {
            it.updatePath()
        } }
    }

    override fun disconnect(inputConnector: InputConnectorImpl) {
        // Detaches the given input. Its parent component leaves both connected sets only if no
        // other input of this output still makes it a dependent.
        val parent = inputConnector.parentComponent
        val stillDependent = synchronized(inputConnectors) {
            inputConnectors.any {
                it !== inputConnector && it.isUpdateOnChange() && it.parentComponent == parent
            }
        }
        if (stillDependent.not()) {
            connectedComponents.remove(parent)
            component.connectedComponents.remove(parent)
        }
        (inputConnector as? InputConnector)?.wire?.let { wires.remove(it) }
        inputConnector.clearOutput()
        inputConnectors.remove(inputConnector)
    }

    override val state: Boolean
        get() {
            val isStateChanged = super.state
            // Wires are redrawn only when the read committed a new signal, so repeated reads with
            // no change touch no wire.
            if (isStateChanged) {
                synchronized(wires) { wires.forEach {
                    it.update()
                } }
            }
            return isStateChanged
        }

    override fun connectTo(connector: IConnectorBase): Boolean {
        // Index 1 marks an output connector, so output-to-output links are refused, and an input
        // already fed by another output is refused too.
        if (connector.index == 1) {
            return false
        } else if (connector is InputConnector && connector.hasOutput()) {
            return false
        }
        connector as InputConnector
        inputConnectors.add(connector)
        // Only inputs that update on change make their parent a dependent; others are linked but
        // not listed in either connected set.
        if (connector.isUpdateOnChange()) {
            connectedComponents.add(connector.parentComponent)
            component.connectedComponents.add(connector.parentComponent)
        }
        connector.setOutput(this)
        val simulation = component.simulation
        // Wires are built only in a CircuitSimulation; other simulations link the connectors
        // without drawing anything.
        if (simulation is CircuitSimulation) {
            val wire = Wire(connector, this, component.context)
            wire.update()
            connector.wire = wire
            wires.add(wire)
            simulation.wiresManager.addWire(wire)
        }
        // The parent is passed to the simulation's addComponents whether or not a wire was made.
        component.simulation.addComponents(setOf(connector.parentComponent))
        return true
    }

    override fun disconnect() {
        val affectedComponents = mutableSetOf<IComponentBase>()
        // Every input goes, so each input's parent component leaves both connected sets.
        inputConnectors.forEach {
            connectedComponents.remove(it.parentComponent)
            component.connectedComponents.remove(it.parentComponent)
            (it as InputConnectorImpl).clearOutput()
            affectedComponents.add(it.parentComponent)
        }
        inputConnectors.clear()
        wires.forEach {
            (component.simulation as CircuitSimulation).wiresManager.removeWire(it)
        }
        wires.clear()
        // Each former dependent is passed once, because the set drops duplicates when several
        // inputs share one parent.
        component.simulation.addComponents(affectedComponents)
    }
}
