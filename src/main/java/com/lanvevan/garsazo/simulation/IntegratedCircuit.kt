/*
 * Models a nested sub-circuit as a simulation that keeps its own component list but hands every
 * step of work up to the single root CircuitSimulation. The root is resolved through any depth of
 * nesting, and a separate body component, attached later, mirrors the circuit's name and colour.
 */
package com.lanvevan.garsazo.simulation

import android.content.Context

import androidx.core.content.ContextCompat

import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.simulation.components.IComponentBase
import com.lanvevan.garsazo.simulation.components.IComponentBody
import com.lanvevan.garsazo.simulation.components.implementation.integratedCircuitComponent.IntegratedCircuitComponent
import com.lanvevan.garsazo.simulation.components.shapes.IntegratedCircuitColorShape

import java.util.Collections
import java.util.LinkedList

class IntegratedCircuit(root: ISimulation, val exportId: String) : ISimulation {

    /**
     * A parent that is neither a CircuitSimulation nor an IntegratedCircuit makes this cast throw;
     * a chain of nested circuits all resolves to the same root.
     */
    val rootSimulation: CircuitSimulation = root as? CircuitSimulation ?: (root as IntegratedCircuit).rootSimulation

    override val context = rootSimulation.context

    private var forwarding = true
    /**
     * Built with the parent simulation, not the root, so the component belongs to the enclosing
     * level.
     */
    val integratedComponent: IComponentBase = IntegratedCircuitComponent(root, this)
    private var bodyComponent: IComponentBody? = null
    /**
     * The setter keeps the attached body's typeName in step with the name.
     */
    var name: String = exportId
        set(value) {
            field = value
            bodyComponent?.typeName = value
        }
    private var color = ContextCompat.getColor(context, R.color.componentPrimary)
    var notFound = false

    var width = 0
    var height = 0

    override val components: MutableList<IComponentBase> = Collections.synchronizedList(LinkedList<IComponentBase>())

    /**
     * Runs the name setter during construction; with no body attached yet, only the field is set.
     */
    init {
        name = exportId
    }

    fun setColor(value: Int) {
        color = value
        (bodyComponent?.shape as? IntegratedCircuitColorShape)?.setColor(value)
    }

    override fun removeComponent(component: IComponentBase) {
        synchronized(components) {
            components.remove(component)
        }
    }

    override fun addComponent(component: IComponentBase, moveToPosition: Boolean) {
        synchronized(components) {
            components.add(component)
        }
    }

    /**
     * Re-assigning name and colour pushes the values stored so far onto the newly attached body.
     */
    fun attachBody(component: IComponentBody) {
        this.bodyComponent = component
        this.name = name
        setColor(color)
    }

    /**
     * While forwarding is on, sets go to the root's queue, so nested components are stepped on the
     * root's single simulation thread.
     */
    override fun addComponents(componentsToSimulate: Set<IComponentBase>) {
        if (forwarding) {
            rootSimulation.addComponents(componentsToSimulate)
        }
    }
}
