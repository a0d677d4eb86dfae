/*
 * A ViewModel for a components list screen. It turns search-result flows into LiveData lists for
 * three item kinds (plain components, dependencies and integrated circuits), and it turns the
 * user's picks into components added to a shared CircuitSimulation. Search text goes in through
 * updateQuery and comes back out through the observed query and result flows. Both
 * integrated-circuit paths build an IC component from an export id, bind it to an unmarshalled
 * inner circuit, add it, and then post a message; one-shot UI signals are wrapped in Consumable.
 */
package com.lanvevan.garsazo.schematicEditor.componentsList

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.garsazo.domain.useCase.componentsList.ObserveCircuitsSearchResult
import com.garsazo.domain.useCase.componentsList.ObserveDependenciesSearchResult
import com.garsazo.domain.useCase.componentsList.ObserveSearchQuery
import com.garsazo.domain.useCase.componentsList.UpdateSearchQuery
import com.garsazo.simulation.CircuitSimulation
import com.garsazo.simulation.components.ComponentFactory
import com.garsazo.simulation.components.ComponentTag
import com.garsazo.simulation.components.implementation.integratedCircuitComponent.IntegratedCircuitComponent
import com.garsazo.simulation.entity.CircuitIdentity
import com.garsazo.simulation.entity.Dependency
import com.garsazo.simulation.unmarshaller.ComponentsUnmarshaller
import com.garsazo.simulation.unmarshaller.DependenciesUnmarshaller
import com.garsazo.simulation.unmarshaller.IntegratedCircuitUnmarshaller
import com.garsazo.simulation.useCase.AddComponent
import com.garsazo.simulation.useCase.GetIntegratedCircuit
import com.garsazo.simulation.useCase.SaveDependencyToStorage
import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.framework.ResourcesProvider
import com.lanvevan.garsazo.schematicEditor.componentsList.entity.ComponentItem
import com.lanvevan.garsazo.schematicEditor.componentsList.entity.DependencyItem
import com.lanvevan.garsazo.schematicEditor.componentsList.entity.IntegratedCircuitItem
import com.lanvevan.garsazo.schematicEditor.componentsList.entity.toIntegratedCircuitItem
import com.lanvevan.garsazo.schematicEditor.componentsList.useCase.ObserveComponentsListSearchResult
import com.lanvevan.garsazo.util.Consumable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The unmarshaller, search and getIntegratedCircuit parameters are used only while fields are
 * initialised, so they are not kept as properties.
 */
class ComponentsFragmentViewModel @Inject constructor(
    observeComponentsListSearchResult: ObserveComponentsListSearchResult,
    observeDependenciesSearchResult: ObserveDependenciesSearchResult,
    observeCircuitsSearchResult: ObserveCircuitsSearchResult,

    private val circuitSimulation: CircuitSimulation,
    private val componentFactory: ComponentFactory,
    private val addComponent: AddComponent,
    private val resourcesProvider: ResourcesProvider,
    private val saveDependencyToStorage: SaveDependencyToStorage,
    componentsUnmarshaller: ComponentsUnmarshaller,
    dependenciesUnmarshaller: DependenciesUnmarshaller,
    getIntegratedCircuit: GetIntegratedCircuit,
    private val updateSearchQuery: UpdateSearchQuery,
    observeSearchQuery: ObserveSearchQuery
) : ViewModel() {

    /**
     * Built once for each ViewModel and shared by addDependencyToSimulation and
     * addIntegratedCircuitToSimulation.
     */
    private val integratedCircuitUnmarshaller = IntegratedCircuitUnmarshaller(
        componentsUnmarshaller,
        dependenciesUnmarshaller,
        getIntegratedCircuit
    )

    /**
     * Set only from showComponentAddedMessage, which runs inside viewModelScope launches on the
     * main dispatcher, so the LiveData value setter is called on the main thread.
     */
    val componentAddedMessage = MutableLiveData<Consumable<String>>()

    val dismissEvent = MutableLiveData<Consumable<Any>>()

    /**
     * Starts false and changes only through setLoading.
     */
    val isLoading = MutableLiveData(false)

    val openDialogEvent = MutableLiveData<Consumable<Any>>()

    val showEmptyState = MutableLiveData<Boolean>()

    /**
     * True for an empty or whitespace-only query, so "  " maps to true.
     */
    val isQueryBlank = observeSearchQuery.execute()
        .map { it.isBlank() }
        .asLiveData()

    /**
     * Collection runs with the ViewModel's coroutine context while the LiveData has active
     * observers.
     */
    val componentItems = observeComponentsListSearchResult.execute()
        .asLiveData(viewModelScope.coroutineContext)

    val integratedCircuitItems = observeCircuitsSearchResult.execute()
        .map { list -> list.map { it.toIntegratedCircuitItem() } }
        .asLiveData(viewModelScope.coroutineContext)

    val dependencyItems = observeDependenciesSearchResult.execute()
        .map { list ->
            list.map {
                // If containedCircuits holds two entries A and B, the description is the prefix
                // string followed by A, the separator string and then B, with each entry in its
                // string form.
                DependencyItem(
                    name = it.circuit.name,
                    description = if (it.containedCircuits.isNotEmpty()) {
                        resourcesProvider.getString(R.string.dependency_contains).let { prefix ->
                            it.containedCircuits
                                .joinToString(
                                    separator = resourcesProvider.getString(R.string.dependency_contains_separator),
                                    prefix = prefix
                                )
                        }
                    } else {
                        // An empty containedCircuits list falls back to this fixed string.
                        resourcesProvider.getString(R.string.dependency_no_ic)
                    },
                    isCompatible = it.isValid,
                    dependency = it
                )
            }
        }
        .asLiveData(viewModelScope.coroutineContext)

    /**
     * The item name fills the argument of the component_added format string.
     */
    private fun showComponentAddedMessage(name: String) {
        componentAddedMessage.value =
            Consumable(resourcesProvider.getString(R.string.component_added, name))
    }

    fun openDialog() {
        openDialogEvent.value = Consumable(Any())
    }

    /**
     * The storage write runs on the IO dispatcher to keep it off the main thread, and no result is
     * passed back to the UI.
     */
    fun saveDependency(dependency: Dependency) {
        viewModelScope.launch(Dispatchers.IO) {
            saveDependencyToStorage.execute(dependency)
        }
    }

    fun setLoading(loading: Boolean) {
        isLoading.value = loading
    }

    /**
     * Launched in viewModelScope, so an update still pending is cancelled when the ViewModel is
     * cleared.
     */
    fun updateQuery(query: String) {
        viewModelScope.launch {
            updateSearchQuery.execute(query)
        }
    }

    /**
     * The component is built from the item's tag and stored json, and the message is posted only
     * after addComponent.execute returns.
     */
    fun addToSimulation(componentItem: ComponentItem) {
        viewModelScope.launch {
            val component = componentFactory.create(
                circuitSimulation,
                componentItem.tag,
                json = componentItem.json,
            )
            addComponent.execute(
                component,
            )
            showComponentAddedMessage(componentItem.name)
        }
    }

    fun addDependencyToSimulation(dependencyItem: DependencyItem) {
        viewModelScope.launch {
            // The export id under "EID" is the only property passed to the factory, and the
            // component's exportId is read back below to find its inner circuit.
            val json = JsonObject().apply {
                addProperty("EID", dependencyItem.dependency.circuit.exportId)
            }
            // The cast throws ClassCastException if the factory returns any other type for
            // INTEGRATED_CIRCUIT.
            val component = componentFactory.create(
                circuitSimulation,
                ComponentTag.INTEGRATED_CIRCUIT,
                json = json
            ) as IntegratedCircuitComponent
            // Binding happens before addComponent, so the component enters the simulation with its
            // inner circuit already attached, and the outer simulation is passed as
            // pendingSimulation.
            component.bindSimulation(
                integratedCircuitUnmarshaller.unmarshal(
                    id = CircuitIdentity.ExportId(component.exportId),
                    pendingSimulation = circuitSimulation
                )
            )
            addComponent.execute(
                component,
            )
            showComponentAddedMessage(dependencyItem.name)
        }
    }

    /**
     * Follows the same steps as addDependencyToSimulation, but the export id is taken directly
     * from the item's circuit.
     */
    fun addIntegratedCircuitToSimulation(integratedCircuitItem: IntegratedCircuitItem) {
        viewModelScope.launch {
            val json = JsonObject().apply {
                addProperty("EID", integratedCircuitItem.circuit.exportId)
            }
            val component = componentFactory.create(
                circuitSimulation,
                ComponentTag.INTEGRATED_CIRCUIT,
                json = json
            ) as IntegratedCircuitComponent
            component.bindSimulation(
                integratedCircuitUnmarshaller.unmarshal(
                    id = CircuitIdentity.ExportId(component.exportId),
                    pendingSimulation = circuitSimulation
                )
            )
            addComponent.execute(
                component,
            )
            showComponentAddedMessage(integratedCircuitItem.name)
        }
    }

    /**
     * Each call posts a new Consumable, so repeated dismiss requests are separate events.
     */
    fun dismiss() {
        dismissEvent.value = Consumable(Any())
    }
}
