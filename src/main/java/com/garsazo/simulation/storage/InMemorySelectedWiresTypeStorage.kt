/*
 * Holds the chosen wire type in a state flow, starting with BETTER.
 */
package com.garsazo.simulation.storage

import com.garsazo.simulation.wires.WireType
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class InMemorySelectedWiresTypeStorage @Inject constructor() : SelectedWiresTypeStorage {

    private val selectedWiresType = MutableStateFlow(WireType.BETTER)

    override fun observeSelectedWiresType(): Flow<WireType> = selectedWiresType

    override suspend fun update(wireType: WireType) = coroutineScope {
        // Setting the type already stored emits nothing to observers.
        selectedWiresType.value = wireType
    }
}
