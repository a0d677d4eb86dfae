/*
 * Supplies DependenciesUnmarshaller objects to Dagger from a single DependencyLoader provider.
 * create wraps the provider in a new factory, and get resolves the loader and builds a fresh
 * unmarshaller each time it is called.
 */
package com.lanvevan.garsazo.ioManagers.unmarshaller;

import com.lanvevan.garsazo.ioManagers.DependencyLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DependenciesUnmarshaller_Factory
    implements Factory<DependenciesUnmarshaller> {
  private final Provider<DependencyLoader> loaderProvider;

  public DependenciesUnmarshaller_Factory(Provider<DependencyLoader> loaderProvider) {
    this.loaderProvider = loaderProvider;
  }

  public static DependenciesUnmarshaller newInstance(DependencyLoader loader) {
    return new DependenciesUnmarshaller(loader);
  }

  public static DependenciesUnmarshaller_Factory create(
      Provider<DependencyLoader> loaderProvider) {
    return new DependenciesUnmarshaller_Factory(loaderProvider);
  }

  @Override
  public DependenciesUnmarshaller get() {
    // The loader is requested again on every call.
    return newInstance(loaderProvider.get());
  }
}
