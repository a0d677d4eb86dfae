/*
 * Supplies the CircuitDao. get() resolves a GarsaZoDatabase from databaseProvider and passes it to
 * the static provideUserCircuitDao, which delegates to DatabaseModule.provideCircuitDao. Each
 * get() repeats both steps, because nothing is stored between calls.
 */
package com.garsazo.database;

import com.garsazo.database.circuits.CircuitDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesUserCircuitDaoFactory implements Factory<CircuitDao> {
  private final Provider<GarsaZoDatabase> databaseProvider;

  public DatabaseModule_ProvidesUserCircuitDaoFactory(
      Provider<GarsaZoDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CircuitDao get() {
    return provideUserCircuitDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvidesUserCircuitDaoFactory create(
      Provider<GarsaZoDatabase> databaseProvider) {
    return new DatabaseModule_ProvidesUserCircuitDaoFactory(databaseProvider);
  }

  public static CircuitDao provideUserCircuitDao(GarsaZoDatabase database) {
    // A null from the module is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(DatabaseModule.provideCircuitDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
