/*
 * Dagger factory for ComponentsListFragmentViewModel. It holds five providers: the dependency
 * loader, the basic components, circuit storage, the circuit simulation and the ObserveProUseCase.
 * Each get() resolves all five and passes them to a new view model. The constructor only stores
 * the providers, so building the factory resolves nothing.
 */
package com.lanvevan.garsazo.ui.schematicEditor.fragments.componentsListFragment.viewModel;

import com.garsazo.database.circuits.CircuitsStorage;
import com.garsazo.domain.useCase.pro.ObserveProUseCase;
import com.lanvevan.garsazo.ioManagers.DependencyLoader;
import com.lanvevan.garsazo.simulation.CircuitSimulation;
import com.lanvevan.garsazo.simulation.components.BasicComponents;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComponentsListFragmentViewModel_Factory implements Factory<ComponentsListFragmentViewModel> {
  private final Provider<DependencyLoader> loaderProvider;

  private final Provider<BasicComponents> componentsProvider;

  private final Provider<CircuitsStorage> storageProvider;

  private final Provider<CircuitSimulation> simulationProvider;

  private final Provider<ObserveProUseCase> observeProUseCaseProvider;

  public ComponentsListFragmentViewModel_Factory(Provider<DependencyLoader> loaderProvider,
      Provider<BasicComponents> componentsProvider, Provider<CircuitsStorage> storageProvider,
      Provider<CircuitSimulation> simulationProvider,
      Provider<ObserveProUseCase> observeProUseCaseProvider) {
    this.loaderProvider = loaderProvider;
    this.componentsProvider = componentsProvider;
    this.storageProvider = storageProvider;
    this.simulationProvider = simulationProvider;
    this.observeProUseCaseProvider = observeProUseCaseProvider;
  }

  @Override
  public ComponentsListFragmentViewModel get() {
    // Providers are resolved left to right in constructor order. Whether each call returns a
    // shared or a new dependency depends on that binding's scope, but the view model itself is new
    // on every call.
    return newInstance(loaderProvider.get(), componentsProvider.get(), storageProvider.get(), simulationProvider.get(), observeProUseCaseProvider.get());
  }

  public static ComponentsListFragmentViewModel_Factory create(
      Provider<DependencyLoader> loaderProvider, Provider<BasicComponents> componentsProvider,
      Provider<CircuitsStorage> storageProvider, Provider<CircuitSimulation> simulationProvider,
      Provider<ObserveProUseCase> observeProUseCaseProvider) {
    return new ComponentsListFragmentViewModel_Factory(loaderProvider, componentsProvider, storageProvider, simulationProvider, observeProUseCaseProvider);
  }

  /**
   * Can also build the view model from dependencies that are already resolved, without any
   * providers.
   */
  public static ComponentsListFragmentViewModel newInstance(DependencyLoader loader,
      BasicComponents components, CircuitsStorage storage, CircuitSimulation simulation,
      ObserveProUseCase observeProUseCase) {
    return new ComponentsListFragmentViewModel(loader, components, storage, simulation, observeProUseCase);
  }
}
