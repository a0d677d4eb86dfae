/*
 * Holds the currently selected component, or null, in a state flow that observers collect.
 */
package com.garsazo.simulation.storage

import com.garsazo.simulation.components.Component
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class InMemorySelectedComponentStorage @Inject constructor() : SelectedComponentStorage {

    /**
     * Starts as null. Assigning the same component again causes no new emission.
     */
    private val selectedComponent = MutableStateFlow<Component?>(null)

    override fun observeSelectedComponent(): Flow<Component?> = selectedComponent

    override suspend fun update(component: Component?) = coroutineScope {
        selectedComponent.value = component
    }
}
