/*
 * Creates ObserveUserCircuitsUseCase for Dagger from a provider of CircuitsStorage.
 */
package com.garsazo.domain.useCase.circuits;

import com.garsazo.database.circuits.CircuitsStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveUserCircuitsUseCase_Factory implements Factory<ObserveUserCircuitsUseCase> {
  private final Provider<CircuitsStorage> circuitsStorageProvider;

  public ObserveUserCircuitsUseCase_Factory(Provider<CircuitsStorage> circuitsStorageProvider) {
    this.circuitsStorageProvider = circuitsStorageProvider;
  }

  @Override
  public ObserveUserCircuitsUseCase get() {
    // Every get asks the provider for a storage and builds a new use case; whether storages are
    // shared depends on the provider.
    return newInstance(circuitsStorageProvider.get());
  }

  /**
   * create wraps the provider; newInstance takes a storage directly.
   */
  public static ObserveUserCircuitsUseCase_Factory create(Provider<CircuitsStorage> circuitsStorageProvider) {
    return new ObserveUserCircuitsUseCase_Factory(circuitsStorageProvider);
  }

  public static ObserveUserCircuitsUseCase newInstance(CircuitsStorage circuitsStorage) {
    return new ObserveUserCircuitsUseCase(circuitsStorage);
  }
}
