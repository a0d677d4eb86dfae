/*
 * Connects the schematic editor screen to a shared CircuitSimulation. It loads a stored circuit
 * into the simulation, adds components, switches editing modes and writes the circuit back to
 * storage. The load, add and save operations run in viewModelScope and show the loading indicator
 * around their work. loadCircuit or saveCircuitAs set the simulation's circuitId, export id and
 * name, and saveCircuit relies on those values. The simulation is disposed when the view model is
 * cleared.
 */
package com.lanvevan.garsazo.ui.schematicEditor.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.garsazo.database.circuits.CircuitsStorage
import com.garsazo.database.recentCircuits.RecentCircuitEntity
import com.garsazo.database.recentCircuits.RecentCircuitsStorage
import com.garsazo.domain.circuit.ExportIdGenerator
import com.garsazo.domain.entity.circuits.Circuit
import com.garsazo.domain.useCase.pro.ObserveProUseCase
import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.ioManagers.marshaller.CircuitMarshaller
import com.lanvevan.garsazo.ioManagers.unmarshaller.CircuitUnmarshaller
import com.lanvevan.garsazo.simulation.CircuitSimulation
import com.lanvevan.garsazo.simulation.components.ComponentFactory
import com.lanvevan.garsazo.simulation.components.IComponentBase
import com.lanvevan.garsazo.simulation.components.IComponentBody
import com.lanvevan.garsazo.simulation.helpers.PreviewImageGenerator
import com.lanvevan.garsazo.ui.componentsList.EpoxyControllerComponentsList
import com.lanvevan.garsazo.ui.schematicEditor.helpers.modes.Mode
import com.lanvevan.garsazo.util.LoadingIndicator
import com.lanvevan.garsazo.util.SingleLiveEvent
import com.lanvevan.garsazo.util.snackbarFactory.SnackbarMessage
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SchematicEditorViewModel @Inject constructor(
  val circuitSimulation: CircuitSimulation,
  private val componentFactory: ComponentFactory,
  private val circuitUnmarshaller: CircuitUnmarshaller,
  private val circuitMarshaller: CircuitMarshaller,
  private val circuitsStorage: CircuitsStorage,
  private val recentCircuitsStorage: RecentCircuitsStorage,
  private val previewImageGenerator: PreviewImageGenerator,
  observePro: ObserveProUseCase
) : ViewModel() {

  val mode: MutableLiveData<Mode> = MutableLiveData()
  val isSaving = MutableLiveData<Boolean>()
  val isProcessing = MutableLiveData<Boolean>()
  val loadingIndicator = MutableLiveData<LoadingIndicator>()
  val snackbarMessage = SingleLiveEvent<SnackbarMessage>()
  /**
   * The flow is collected only while the LiveData has active observers, within the view model's
   * coroutine context.
   */
  val isProUser: LiveData<Boolean> = observePro.observe().asLiveData(context = viewModelScope.coroutineContext)

  init {
    // setMode posts the mode asynchronously, while isSaving and isProcessing below are set
    // immediately with value.
    setMode(Mode.VIEW)
    isSaving.value = false
    isProcessing.value = false
  }

  private fun showLoading(resId: Int) {
    // postValue can be called off the main thread, but if show and hide are posted before the main
    // thread runs, observers receive only the last posted state.
    loadingIndicator.postValue(LoadingIndicator.InProgressResource(resId))
  }

  private fun hideLoading() {
    loadingIndicator.postValue(LoadingIndicator.NotRunning)
  }

  fun loadCircuit(id: Long) = viewModelScope.launch {
    // Only a NOT_LOADED simulation is loaded, so a repeated call during LOADING or after LOADED
    // does nothing and leaves the indicator untouched.
    if (circuitSimulation.status != CircuitSimulation.Status.NOT_LOADED) {
      return@launch
    }
    showLoading(R.string.loading)
    circuitSimulation.status = CircuitSimulation.Status.LOADING
    // If no circuit has this id, the status goes back to NOT_LOADED and the indicator is hidden, so
    // a later call can load again.
    val circuit = circuitsStorage.getCircuit(id) ?: run {
      circuitSimulation.status = CircuitSimulation.Status.NOT_LOADED
      hideLoading()
      return@launch
    }
    // saveCircuit later uses circuitId as the storage key for this circuit.
    circuitSimulation.circuitId = id
    // The export id names the preview file and keeps the circuit out of its own components list;
    // circuitName holds the name the title shows.
    circuitSimulation.simulationName = circuit.externalId
    circuitSimulation.exportId = circuit.externalId
    circuitSimulation.circuitName = circuit.name
    circuitSimulation.isIntegratedCircuit = circuit.isIntegratedCircuit
    // The circuit is recorded as recent before its data is unmarshalled.
    recentCircuitsStorage.saveRecentCircuit(RecentCircuitEntity(circuitId = id))
    // Components are rebuilt into the simulation from the stored circuit data, and only afterwards
    // does the status become LOADED.
    circuitUnmarshaller.unmarshallCircuit(circuitData = circuit.circuitData, circuitSimulation = circuitSimulation)
    circuitSimulation.status = CircuitSimulation.Status.LOADED
    hideLoading()
  }

  fun addComponent(componentInfo: EpoxyControllerComponentsList.ComponentInfo) =
    viewModelScope.launch {
      showLoading(R.string.loading)
      // The factory builds the component from its tag and JSON arguments.
      val component = componentFactory.create(
        circuitSimulation,
        componentInfo.tag,
        json = componentInfo.arguments
      )
      // Only a result that implements both interfaces is added and announced; otherwise no
      // snackbar is shown, but the indicator is still hidden.
      if (component is IComponentBase && component is IComponentBody) {
        circuitSimulation.addComponent(component, moveToPosition = true)
        snackbarMessage.postValue(
          SnackbarMessage.WithParams(R.string.component_added, listOf(component.typeName))
        )
      }
      hideLoading()
    }

  fun setMode(mode: Mode) {
    this.mode.postValue(mode)
    // The wires manager gets the mode synchronously, before observers of the posted mode value see
    // it.
    circuitSimulation.wiresManager.setMode(mode)
  }

  fun setSimulationRunning(isRunning: Boolean) {
    circuitSimulation.setRunning(isRunning)
  }

  fun saveCircuitAs(circuitName: String) = viewModelScope.launch {
    showLoading(R.string.saving)
    // The fresh export id is set before the preview is saved, so the preview is generated under
    // the new id rather than the loaded circuit's id.
    val exportId = ExportIdGenerator.generateId(circuitName)
    circuitSimulation.simulationName = exportId
    circuitSimulation.exportId = exportId
    val isIntegrated = circuitSimulation.isIntegratedCircuit
    val preview = previewImageGenerator.saveCircuitPreview(circuitSimulation, true)
    val json = circuitMarshaller.marshalCircuit(circuitSimulation)
    val circuit = Circuit(0L, exportId, isIntegrated, circuitName, preview, json, Date(), Date())
    // The id returned by the insert becomes circuitId, so later saveCircuit calls update this new
    // row.
    val id = circuitsStorage.insertCircuit(circuit)
    recentCircuitsStorage.saveRecentCircuit(RecentCircuitEntity(circuitId = id))
    circuitSimulation.circuitId = id
    circuitSimulation.circuitName = circuitName
    // Saving clears the paused flag and returns the editor to VIEW mode.
    circuitSimulation.isPaused = false
    setMode(Mode.VIEW)
    hideLoading()
  }

  override fun onCleared() {
    super.onCleared()
    // The simulation outlives no screen: it is disposed with the view model.
    circuitSimulation.dispose()
  }

  fun saveCircuit() = viewModelScope.launch {
    showLoading(R.string.saving)
    val json = circuitMarshaller.marshalCircuit(circuitSimulation)
    val preview = previewImageGenerator.saveCircuitPreview(circuitSimulation)
    // This depends on circuitId having been set by loadCircuit or saveCircuitAs.
    circuitsStorage.saveCircuitJson(circuitSimulation.circuitId, json, preview)
    circuitSimulation.isPaused = false
    setMode(Mode.VIEW)
    hideLoading()
  }

  fun clearSelectedComponent() {
    // The body's own flag is cleared before the LiveData is emptied; setting value requires the
    // main thread.
    circuitSimulation.selectedBodyLiveData.value?.isSelected = false
    circuitSimulation.selectedBodyLiveData.value = null
  }
}
