/*
 * Produces the RecentCircuitsDao for injection. get() resolves the GarsaZoDatabase through
 * databaseProvider and passes it to CircuitsDatabaseModule.providesRecentCircuitsDao via the
 * static method, which other generated code may call directly with a database already in hand.
 */
package com.garsazo.database;

import com.garsazo.database.recentCircuits.RecentCircuitsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CircuitsDatabaseModule_ProvidesRecentCircuitsDaoFactory implements Factory<RecentCircuitsDao> {
  private final Provider<GarsaZoDatabase> databaseProvider;

  public CircuitsDatabaseModule_ProvidesRecentCircuitsDaoFactory(
      Provider<GarsaZoDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RecentCircuitsDao get() {
    return provideRecentCircuitsDao(databaseProvider.get());
  }

  public static CircuitsDatabaseModule_ProvidesRecentCircuitsDaoFactory create(
      Provider<GarsaZoDatabase> databaseProvider) {
    return new CircuitsDatabaseModule_ProvidesRecentCircuitsDaoFactory(databaseProvider);
  }

  public static RecentCircuitsDao provideRecentCircuitsDao(GarsaZoDatabase database) {
    // checkNotNull rejects a null DAO from the module with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(CircuitsDatabaseModule.providesRecentCircuitsDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
