/*
 * Represents a nested circuit inside the root Circuit: it keeps its own component list, appears on
 * the schematic through an IntegratedCircuitComponent, and pushes its label and color onto
 * whatever body is attached. It runs no simulation of its own; sets passed to removeComponents go
 * to the root Circuit's queue while active is true. setComponentBody re-applies the stored label
 * and color, so both can be set before a body exists.
 */
package com.lanvevan.garsazo.newEngine

import android.content.Context
import androidx.core.content.ContextCompat
import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.newEngine.components.IComponentBase
import com.lanvevan.garsazo.newEngine.components.IComponentBody
import com.lanvevan.garsazo.newEngine.components.implementation.integratedCircuitComponent.IntegratedCircuitComponent
import com.lanvevan.garsazo.newEngine.components.shapes.IntegratedCircuitColorShape
import com.lanvevan.garsazo.newEngine.helpers.SimulableElement
import java.util.Collections
import java.util.LinkedList
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * A parent that is neither a Circuit nor an IntegratedCircuit makes the root lookup throw
 * ClassCastException.
 */
class IntegratedCircuit(circuit: ICircuit, circuitId: String) : ICircuit {
    // Nested integrated circuits share the root circuit
    private val circuit: Circuit = circuit as? Circuit ?: (circuit as IntegratedCircuit).circuit
    private val context: Context = this.circuit.getContext()
    private var active: Boolean = true
    /**
     * Built from the constructor parameter, which shadows the property here, so the component gets
     * the immediate parent circuit rather than the root.
     */
    private val circuitComponent: IComponentBase = IntegratedCircuitComponent(
        circuit, this
    )
    private var componentBody: IComponentBody? = null
    private var positionX: Int = 0
    private var positionY: Int = 0
    private var label: String = circuitId
    private var circuitId: String = circuitId
    /**
     * Starts as the componentPrimary color resource until setColor is called.
     */
    private var color: Int = ContextCompat.getColor(context, R.color.componentPrimary)
    private val components: MutableList<IComponentBase> = Collections.synchronizedList(LinkedList<IComponentBase>())
    private val simulationQueue: ConcurrentLinkedQueue<Set<SimulableElement>> =
        ConcurrentLinkedQueue()
    private var enabled: Boolean = false

    init {
        setLabel(circuitId)
    }

    override fun getComponents(): List<IComponentBase> {
        return components
    }

    /**
     * The color is stored even with no body; it reaches the shape only when that shape is an
     * IntegratedCircuitColorShape.
     */
    fun setColor(color: Int) {
        this.color = color
        val shape = componentBody?.getShape()
        if (shape is IntegratedCircuitColorShape) {
            shape.setColor(color)
        }
    }

    override fun removeComponent(component: IComponentBase) {
        synchronized(components) {
            components.remove(component)
        }
    }

    /**
     * centerOnView has no effect here.
     */
    override fun addComponent(component: IComponentBase, centerOnView: Boolean) {
        synchronized(components) {
            components.add(component)
        }
    }

    override fun getContext(): Context {
        return context
    }

    fun setComponentBody(componentBody: IComponentBody?) {
        this.componentBody = componentBody
        setLabel(label)
        setColor(color)
    }

    /**
     * The label is shown through the body's setType; with no body it is only stored.
     */
    fun setLabel(value: String) {
        this.label = value
        componentBody?.setType(value)
    }

    /**
     * Nested waves join the root queue, so nested and top-level elements share one simulation
     * thread and one step order.
     */
    override fun removeComponents(listOfComponentsToSimulate: Set<IComponentBase>) {
        if (active) {
            circuit.removeComponents(listOfComponentsToSimulate)
        }
    }


    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun getCircuit(): Circuit {
        return circuit
    }

    fun setPositionX(positionX: Int) {
        this.positionX = positionX
    }

    fun getCircuitComponent(): IComponentBase {
        return circuitComponent
    }

    fun setPositionY(positionY: Int) {
        this.positionY = positionY
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    fun getPositionX(): Int {
        return positionX
    }

    fun getPositionY(): Int {
        return positionY
    }

    fun getCircuitId(): String {
        return circuitId
    }
}
