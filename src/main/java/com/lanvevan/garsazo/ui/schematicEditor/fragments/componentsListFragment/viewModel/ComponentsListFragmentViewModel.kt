/*
 * Builds the three lists of a component picker (basic components, the user's integrated circuits
 * and loaded dependencies), each as LiveData derived from an upstream stream. Every mapping reads
 * circuitSimulation only when the upstream emits, so a change in the simulation state shows up
 * only on the next emission. Flows become LiveData in viewModelScope, and saving a dependency
 * launches there too, so it is cancelled when the ViewModel is cleared.
 */
package com.lanvevan.garsazo.ui.schematicEditor.fragments.componentsListFragment.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.garsazo.database.circuits.CircuitsStorage
import com.garsazo.domain.useCase.pro.ObserveProUseCase
import com.lanvevan.garsazo.ioManagers.DependencyLoader
import com.lanvevan.garsazo.simulation.CircuitSimulation
import com.lanvevan.garsazo.simulation.components.BasicComponents
import com.lanvevan.garsazo.ui.componentsList.entity.DependencyComponent
import com.lanvevan.garsazo.ui.componentsList.entity.IntegratedCircuitComponent

import java.util.Date
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ComponentsListFragmentViewModel @Inject constructor(
    private val dependencyLoader: DependencyLoader,
    basicComponents: BasicComponents,
    userCircuitsStorage: CircuitsStorage,
    circuitSimulation: CircuitSimulation,
    observePro: ObserveProUseCase,
) : ViewModel() {

    val isPro = observePro.observe().asLiveData(viewModelScope.coroutineContext)

    /**
     * While an integrated circuit is edited, only components that are not basic stay in the list.
     * Otherwise every component is shown.
     */
    val basicComponentsList =
        Transformations.map(basicComponents.componentsLiveData) { list ->
            list.filter {
                (!circuitSimulation.isIntegratedCircuit || basicComponents.isNotBasicComponent(it.tag))
            }
        }

    /**
     * The circuit being simulated is excluded so it cannot be offered as a component of itself.
     */
    val integratedCircuitsList = userCircuitsStorage.getIntegratedCircuitsOnly().map { circuits ->
        circuits.filterNot {
            it.id == circuitSimulation.circuitId
        }.map {
            // The last flag is true when the circuit's date is under two hours old, because
            // toHours truncates: 119 minutes gives 1, so true, while 120 minutes gives 2, so
            // false.
            IntegratedCircuitComponent(
                it.id,
                it.name,
                it.imageUrl,
                TimeUnit.MILLISECONDS.toHours(Date().time - it.date.time) <= 1L
            )
        }
    }.asLiveData(viewModelScope.coroutineContext)

    /**
     * Dependencies whose exportId equals the simulation name are dropped, and the rest are sorted
     * by name.
     */
    val dependenciesList =
        Transformations.map(dependencyLoader.observeDependencies()) { list ->
            list.filter { circuit ->
                circuit.exportId != circuitSimulation.simulationName
            }.map {
                DependencyComponent(
                    it.id,
                    it.exportId,
                    it.name,
                    it.imageUrl
                )
            }.sortedBy { it.name }
        }

    /**
     * The Job is returned so the caller can wait for or cancel the save.
     */
    fun saveDependencyToDatabase(exportId: String): Job = viewModelScope.launch {
        dependencyLoader.saveDependency(exportId)
    }
}
