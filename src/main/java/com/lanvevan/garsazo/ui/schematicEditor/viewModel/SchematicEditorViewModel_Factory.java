/*
 * Builds SchematicEditorViewModel instances for Dagger's injection graph from eight providers, one
 * per constructor dependency. The constructor only stores the providers, and nothing is resolved
 * until get() runs. get() asks every provider for a value and passes the eight results to
 * newInstance, which calls the view model constructor. The static create method wraps a given set
 * of providers in a new factory. newInstance can also be called directly when the dependencies are
 * already at hand, with no providers involved.
 */
package com.lanvevan.garsazo.ui.schematicEditor.viewModel;

import com.garsazo.database.circuits.CircuitsStorage;
import com.garsazo.database.recentCircuits.RecentCircuitsStorage;
import com.garsazo.domain.useCase.pro.ObserveProUseCase;
import com.lanvevan.garsazo.ioManagers.marshaller.CircuitMarshaller;
import com.lanvevan.garsazo.ioManagers.unmarshaller.CircuitUnmarshaller;
import com.lanvevan.garsazo.simulation.CircuitSimulation;
import com.lanvevan.garsazo.simulation.components.ComponentFactory;
import com.lanvevan.garsazo.simulation.helpers.PreviewImageGenerator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SchematicEditorViewModel_Factory implements Factory<SchematicEditorViewModel> {
  /**
   * One provider per view model dependency, listed in the constructor's parameter order; none is
   * asked for a value until get() is called.
   */
  private final Provider<CircuitSimulation> circuitSimulationProvider;

  private final Provider<ComponentFactory> componentFactoryProvider;

  private final Provider<CircuitUnmarshaller> circuitUnmarshallerProvider;

  private final Provider<CircuitMarshaller> circuitMarshallerProvider;

  private final Provider<CircuitsStorage> circuitsStorageProvider;

  private final Provider<RecentCircuitsStorage> recentCircuitsStorageProvider;

  private final Provider<PreviewImageGenerator> previewImageGeneratorProvider;

  private final Provider<ObserveProUseCase> observeProUseCaseProvider;

  public SchematicEditorViewModel_Factory(Provider<CircuitSimulation> circuitSimulationProvider,
      Provider<ComponentFactory> componentFactoryProvider,
      Provider<CircuitUnmarshaller> circuitUnmarshallerProvider,
      Provider<CircuitMarshaller> circuitMarshallerProvider,
      Provider<CircuitsStorage> circuitsStorageProvider,
      Provider<RecentCircuitsStorage> recentCircuitsStorageProvider,
      Provider<PreviewImageGenerator> previewImageGeneratorProvider,
      Provider<ObserveProUseCase> observeProUseCaseProvider) {
    // Only stores references, so building the factory creates no dependency objects and cannot
    // fail because of one.
    this.circuitSimulationProvider = circuitSimulationProvider;
    this.componentFactoryProvider = componentFactoryProvider;
    this.circuitUnmarshallerProvider = circuitUnmarshallerProvider;
    this.circuitMarshallerProvider = circuitMarshallerProvider;
    this.circuitsStorageProvider = circuitsStorageProvider;
    this.recentCircuitsStorageProvider = recentCircuitsStorageProvider;
    this.previewImageGeneratorProvider = previewImageGeneratorProvider;
    this.observeProUseCaseProvider = observeProUseCaseProvider;
  }

  @Override
  public SchematicEditorViewModel get() {
    // Calls get() on all eight providers left to right; whether each value is a new object or
    // shared depends on that provider's own scope. An exception from any provider propagates
    // before the view model is constructed.
    return newInstance(circuitSimulationProvider.get(), componentFactoryProvider.get(), circuitUnmarshallerProvider.get(), circuitMarshallerProvider.get(), circuitsStorageProvider.get(), recentCircuitsStorageProvider.get(), previewImageGeneratorProvider.get(), observeProUseCaseProvider.get());
  }

  /**
   * Returns a new factory on every call; the providers are stored as given.
   */
  public static SchematicEditorViewModel_Factory create(
      Provider<CircuitSimulation> circuitSimulationProvider,
      Provider<ComponentFactory> componentFactoryProvider,
      Provider<CircuitUnmarshaller> circuitUnmarshallerProvider,
      Provider<CircuitMarshaller> circuitMarshallerProvider,
      Provider<CircuitsStorage> circuitsStorageProvider,
      Provider<RecentCircuitsStorage> recentCircuitsStorageProvider,
      Provider<PreviewImageGenerator> previewImageGeneratorProvider,
      Provider<ObserveProUseCase> observeProUseCaseProvider) {
    return new SchematicEditorViewModel_Factory(circuitSimulationProvider, componentFactoryProvider, circuitUnmarshallerProvider, circuitMarshallerProvider, circuitsStorageProvider, recentCircuitsStorageProvider, previewImageGeneratorProvider, observeProUseCaseProvider);
  }

  /**
   * Direct construction path that bypasses the providers entirely.
   */
  public static SchematicEditorViewModel newInstance(CircuitSimulation circuitSimulation,
      ComponentFactory componentFactory, CircuitUnmarshaller circuitUnmarshaller,
      CircuitMarshaller circuitMarshaller, CircuitsStorage circuitsStorage,
      RecentCircuitsStorage recentCircuitsStorage, PreviewImageGenerator previewImageGenerator,
      ObserveProUseCase observeProUseCase) {
    // Passes the arguments through unchanged and in the same order; no null checks happen here, so
    // a null argument reaches the view model constructor as is.
    return new SchematicEditorViewModel(circuitSimulation, componentFactory, circuitUnmarshaller, circuitMarshaller, circuitsStorage, recentCircuitsStorage, previewImageGenerator, observeProUseCase);
  }
}
