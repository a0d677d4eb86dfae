/*
 * Builds DependencyLoader instances for Dagger: get takes a CircuitsStorage from the stored
 * provider and hands it to the constructor as its repository interface. The static newInstance and
 * create build the object or the factory directly.
 */
package com.lanvevan.garsazo.ioManagers;

import com.garsazo.database.circuits.CircuitsStorage;
import com.garsazo.domain.storage.CircuitRepositoryDomainInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DependencyLoader_Factory implements Factory<DependencyLoader> {
  private final Provider<CircuitsStorage> repositoryProvider;

  public DependencyLoader_Factory(
      Provider<CircuitsStorage> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static DependencyLoader newInstance(CircuitRepositoryDomainInterface repository) {
    return new DependencyLoader(repository);
  }

  public static DependencyLoader_Factory create(
      Provider<CircuitsStorage> repositoryProvider) {
    return new DependencyLoader_Factory(repositoryProvider);
  }

  @Override
  public DependencyLoader get() {
    // Each call constructs a new DependencyLoader and asks the provider for storage again.
    return newInstance(repositoryProvider.get());
  }
}
