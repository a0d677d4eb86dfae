/*
 * Supplies CircuitUnmarshaller objects to Dagger, pairing a DependenciesUnmarshaller with a
 * ComponentFactory. Both come from providers stored at construction and are fetched only inside
 * get, so building this factory resolves nothing and each get returns a new unmarshaller. The
 * static newInstance skips the providers for callers that already hold both objects.
 */
package com.lanvevan.garsazo.ioManagers.unmarshaller;

import com.lanvevan.garsazo.simulation.components.ComponentFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CircuitUnmarshaller_Factory
    implements Factory<CircuitUnmarshaller> {
  private final Provider<DependenciesUnmarshaller> unmarshallerProvider;

  private final Provider<ComponentFactory> factoryProvider;

  public CircuitUnmarshaller_Factory(
      Provider<DependenciesUnmarshaller> unmarshallerProvider,
      Provider<ComponentFactory> factoryProvider) {
    this.unmarshallerProvider = unmarshallerProvider;
    this.factoryProvider = factoryProvider;
  }

  public static CircuitUnmarshaller newInstance(
      DependenciesUnmarshaller unmarshaller, ComponentFactory factory) {
    return new CircuitUnmarshaller(unmarshaller, factory);
  }

  public static CircuitUnmarshaller_Factory create(
      Provider<DependenciesUnmarshaller> unmarshallerProvider, Provider<ComponentFactory> factoryProvider) {
    return new CircuitUnmarshaller_Factory(unmarshallerProvider, factoryProvider);
  }

  @Override
  public CircuitUnmarshaller get() {
    // The dependencies unmarshaller is fetched before the component factory, and both go to the
    // constructor in that order.
    return newInstance(unmarshallerProvider.get(), factoryProvider.get());
  }
}
