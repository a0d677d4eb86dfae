/*
 * Supplies CircuitsStorage for dependency injection: each get() takes a CircuitsDao from the
 * provider and builds a new storage around it through newInstance, which callers that already hold
 * a dao can also use directly.
 */
package com.garsazo.database.circuits;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CircuitsStorage_Factory implements Factory<CircuitsStorage> {
  private final Provider<CircuitsDao> daoProvider;

  public CircuitsStorage_Factory(Provider<CircuitsDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public CircuitsStorage get() {
    return newInstance(daoProvider.get());
  }

  public static CircuitsStorage_Factory create(Provider<CircuitsDao> daoProvider) {
    return new CircuitsStorage_Factory(daoProvider);
  }

  public static CircuitsStorage newInstance(CircuitsDao dao) {
    return new CircuitsStorage(dao);
  }
}
