/*
 * Supplies the RecentCircuitsDao. get() resolves a GarsaZoDatabase from databaseProvider and hands
 * it to DatabaseModule.provideRecentCircuitsDao through the static method, which can also be
 * called directly with a database in hand. No result is kept, so every get() asks the provider and
 * the module again.
 */
package com.garsazo.database;

import com.garsazo.database.recentCircuits.RecentCircuitsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesRecentCircuitsDaoFactory implements Factory<RecentCircuitsDao> {
  private final Provider<GarsaZoDatabase> databaseProvider;

  public DatabaseModule_ProvidesRecentCircuitsDaoFactory(
      Provider<GarsaZoDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RecentCircuitsDao get() {
    return provideRecentCircuitsDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvidesRecentCircuitsDaoFactory create(
      Provider<GarsaZoDatabase> databaseProvider) {
    return new DatabaseModule_ProvidesRecentCircuitsDaoFactory(databaseProvider);
  }

  public static RecentCircuitsDao provideRecentCircuitsDao(GarsaZoDatabase database) {
    // checkNotNull turns a null from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(DatabaseModule.provideRecentCircuitsDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
