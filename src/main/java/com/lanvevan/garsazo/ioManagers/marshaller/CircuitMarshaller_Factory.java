/*
 * Supplies CircuitMarshaller objects to Dagger by combining a ComponentMarshaller and a
 * DependencyLoader taken from two providers. The factory only holds the providers and resolves
 * nothing until get, so each get yields a new marshaller built from whatever the providers return
 * at that moment.
 */
package com.lanvevan.garsazo.ioManagers.marshaller;

import com.lanvevan.garsazo.ioManagers.DependencyLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CircuitMarshaller_Factory
    implements Factory<CircuitMarshaller> {
  private final Provider<ComponentMarshaller> marshallerProvider;

  private final Provider<DependencyLoader> loaderProvider;

  public CircuitMarshaller_Factory(
      Provider<ComponentMarshaller> marshallerProvider,
      Provider<DependencyLoader> loaderProvider) {
    this.marshallerProvider = marshallerProvider;
    this.loaderProvider = loaderProvider;
  }

  public static CircuitMarshaller newInstance(
      ComponentMarshaller marshaller, DependencyLoader loader) {
    return new CircuitMarshaller(marshaller, loader);
  }

  public static CircuitMarshaller_Factory create(
      Provider<ComponentMarshaller> marshallerProvider, Provider<DependencyLoader> loaderProvider) {
    return new CircuitMarshaller_Factory(marshallerProvider, loaderProvider);
  }

  @Override
  public CircuitMarshaller get() {
    // Arguments are positional: the component marshaller comes first, then the loader, matching
    // the constructor.
    return newInstance(marshallerProvider.get(), loaderProvider.get());
  }
}
