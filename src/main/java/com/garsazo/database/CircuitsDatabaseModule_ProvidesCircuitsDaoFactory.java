/*
 * Hands Dagger a CircuitsDao by taking the GarsaZoDatabase from its provider and asking
 * CircuitsDatabaseModule.providesCircuitsDao for the DAO. Each get() repeats both steps, because
 * this factory keeps no instance of its own.
 */
package com.garsazo.database;

import com.garsazo.database.circuits.CircuitsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CircuitsDatabaseModule_ProvidesCircuitsDaoFactory implements Factory<CircuitsDao> {
  private final Provider<GarsaZoDatabase> databaseProvider;

  public CircuitsDatabaseModule_ProvidesCircuitsDaoFactory(
      Provider<GarsaZoDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CircuitsDao get() {
    return provideCircuitsDao(databaseProvider.get());
  }

  public static CircuitsDatabaseModule_ProvidesCircuitsDaoFactory create(
      Provider<GarsaZoDatabase> databaseProvider) {
    return new CircuitsDatabaseModule_ProvidesCircuitsDaoFactory(databaseProvider);
  }

  public static CircuitsDao provideCircuitsDao(GarsaZoDatabase database) {
    // A null from the module becomes a NullPointerException with this message instead of reaching
    // the injected class.
    return Preconditions.checkNotNull(CircuitsDatabaseModule.providesCircuitsDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
