/*
 * Supplies ComponentFactory objects to Dagger, each built around a DependencyLoader that get
 * requests from the stored provider.
 */
package com.lanvevan.garsazo.simulation.components;

import com.lanvevan.garsazo.ioManagers.DependencyLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComponentFactory_Factory implements
    Factory<ComponentFactory> {
  private final Provider<DependencyLoader> loaderProvider;

  public ComponentFactory_Factory(Provider<DependencyLoader> loaderProvider) {
    this.loaderProvider = loaderProvider;
  }

  public static ComponentFactory newInstance(DependencyLoader loader) {
    return new ComponentFactory(loader);
  }

  public static ComponentFactory_Factory create(Provider<DependencyLoader> loaderProvider) {
    return new ComponentFactory_Factory(loaderProvider);
  }

  @Override
  public ComponentFactory get() {
    // Each call produces a new ComponentFactory; the loader it receives is whatever the provider
    // returns, which may or may not be shared.
    return newInstance(loaderProvider.get());
  }
}
