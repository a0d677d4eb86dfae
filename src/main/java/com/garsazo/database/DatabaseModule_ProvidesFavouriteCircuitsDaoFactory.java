/*
 * Supplies the FavouriteCircuitsDao. get() first resolves a GarsaZoDatabase from databaseProvider,
 * then passes it to DatabaseModule.provideFavouriteCircuitsDao through the static method. Callers
 * that already hold the database can use that static method directly. Nothing is cached, so each
 * get() repeats both steps.
 */
package com.garsazo.database;

import com.garsazo.database.favoriteCircuits.FavouriteCircuitsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesFavouriteCircuitsDaoFactory implements Factory<FavouriteCircuitsDao> {
  private final Provider<GarsaZoDatabase> databaseProvider;

  public DatabaseModule_ProvidesFavouriteCircuitsDaoFactory(
      Provider<GarsaZoDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public FavouriteCircuitsDao get() {
    return provideFavouriteCircuitsDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvidesFavouriteCircuitsDaoFactory create(
      Provider<GarsaZoDatabase> databaseProvider) {
    return new DatabaseModule_ProvidesFavouriteCircuitsDaoFactory(databaseProvider);
  }

  public static FavouriteCircuitsDao provideFavouriteCircuitsDao(GarsaZoDatabase database) {
    // A null from the module becomes a NullPointerException with this message rather than being
    // returned.
    return Preconditions.checkNotNull(DatabaseModule.provideFavouriteCircuitsDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
