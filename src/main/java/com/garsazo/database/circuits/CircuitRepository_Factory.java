/*
 * Supplies CircuitRepository instances. get() draws a CircuitDao from daoProvider on every call
 * and passes it to newInstance, which builds a new repository each time.
 */
package com.garsazo.database.circuits;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CircuitRepository_Factory implements Factory<CircuitRepository> {
  private final Provider<CircuitDao> daoProvider;

  public CircuitRepository_Factory(Provider<CircuitDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public CircuitRepository get() {
    return newInstance(daoProvider.get());
  }

  public static CircuitRepository_Factory create(Provider<CircuitDao> daoProvider) {
    return new CircuitRepository_Factory(daoProvider);
  }

  // Callers that already hold a CircuitDao can use this directly, without a provider.
  public static CircuitRepository newInstance(CircuitDao dao) {
    return new CircuitRepository(dao);
  }
}
