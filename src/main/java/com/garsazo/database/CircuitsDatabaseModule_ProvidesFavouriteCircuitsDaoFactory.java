/*
 * Builds the FavouriteCircuitsDao binding: get() pulls the GarsaZoDatabase from databaseProvider,
 * then the static helper hands it to CircuitsDatabaseModule.providesFavouriteCircuitsDao. create
 * and the constructor only store the provider, so the database is not touched until get() runs.
 */
package com.garsazo.database;

import com.garsazo.database.favoriteCircuits.FavouriteCircuitsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CircuitsDatabaseModule_ProvidesFavouriteCircuitsDaoFactory implements Factory<FavouriteCircuitsDao> {
  private final Provider<GarsaZoDatabase> databaseProvider;

  public CircuitsDatabaseModule_ProvidesFavouriteCircuitsDaoFactory(
      Provider<GarsaZoDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public FavouriteCircuitsDao get() {
    return provideFavouriteCircuitsDao(databaseProvider.get());
  }

  public static CircuitsDatabaseModule_ProvidesFavouriteCircuitsDaoFactory create(
      Provider<GarsaZoDatabase> databaseProvider) {
    return new CircuitsDatabaseModule_ProvidesFavouriteCircuitsDaoFactory(databaseProvider);
  }

  public static FavouriteCircuitsDao provideFavouriteCircuitsDao(
      GarsaZoDatabase database) {
    // If the module returns null, checkNotNull throws NullPointerException with this text, so a
    // non-null DAO is guaranteed to callers.
    return Preconditions.checkNotNull(CircuitsDatabaseModule.providesFavouriteCircuitsDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
