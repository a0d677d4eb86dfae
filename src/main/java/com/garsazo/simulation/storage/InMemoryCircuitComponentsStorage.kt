/*
 * Holds the circuit's components as one list in a state flow, and observers see each replaced
 * list. Insert and delete build a changed copy and assign it as the new value.
 */
package com.garsazo.simulation.storage

import com.garsazo.simulation.components.Component
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class InMemoryCircuitComponentsStorage @Inject constructor() : CircuitComponentsStorage {

    /**
     * Starts empty, and every change assigns a new list rather than changing the current one.
     */
    private val components = MutableStateFlow<List<Component>>(listOf())

    override fun observeComponents(): Flow<List<Component>> = components

    /**
     * Replaces the whole list with the given one.
     */
    override suspend fun update(components: List<Component>) = coroutineScope {
        this@InMemoryCircuitComponentsStorage.components.value = components
    }

    override suspend fun delete(components: Array<out Component>) = coroutineScope {
        val allComponents = this@InMemoryCircuitComponentsStorage.components.value.toMutableList()
        // removeAll drops every element equal to any given component, so duplicates go too. If
        // nothing matches, the new list equals the old one and the state flow does not emit.
        allComponents.removeAll(components)
        this@InMemoryCircuitComponentsStorage.components.value = allComponents
    }

    override suspend fun insert(components: Array<out Component>) = coroutineScope {
        val allComponents = this@InMemoryCircuitComponentsStorage.components.value.toMutableList()
        // Appends in the given order without checking for duplicates.
        allComponents.addAll(components)
        this@InMemoryCircuitComponentsStorage.components.value = allComponents
    }
}
