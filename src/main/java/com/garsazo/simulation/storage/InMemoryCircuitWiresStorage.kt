/*
 * Holds the circuit's wires as a list in a state flow. Insert and delete copy the current list,
 * change the copy and assign it, so observers see each new list.
 */
package com.garsazo.simulation.storage

import com.garsazo.simulation.wires.Wire
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class InMemoryCircuitWiresStorage @Inject constructor() : CircuitWiresStorage {

    private val wires = MutableStateFlow<List<Wire>>(listOf())

    override fun observeWires(): Flow<List<Wire>> = wires

    override suspend fun delete(wires: Array<out Wire>) = coroutineScope {
        val allWires = this@InMemoryCircuitWiresStorage.wires.value.toMutableList()
        // Removes every element equal to any given wire. When nothing matches, the equal list
        // causes no new emission.
        allWires.removeAll(wires)
        this@InMemoryCircuitWiresStorage.wires.value = allWires
    }

    override suspend fun insert(wires: Array<out Wire>) = coroutineScope {
        val allWires = this@InMemoryCircuitWiresStorage.wires.value.toMutableList()
        // Adds wires at the end, duplicates included.
        allWires.addAll(wires)
        this@InMemoryCircuitWiresStorage.wires.value = allWires
    }
}
