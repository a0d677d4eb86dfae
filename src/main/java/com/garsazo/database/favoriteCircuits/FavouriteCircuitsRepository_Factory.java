package com.garsazo.database.favoriteCircuits;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() calls the dao provider once and builds a new FavouriteCircuitsRepository. This
 * factory keeps no instance between calls.
 */
public final class FavouriteCircuitsRepository_Factory implements Factory<FavouriteCircuitsRepository> {
  private final Provider<FavouriteCircuitsDao> daoProvider;

  public FavouriteCircuitsRepository_Factory(Provider<FavouriteCircuitsDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public FavouriteCircuitsRepository get() {
    return newInstance(daoProvider.get());
  }

  public static FavouriteCircuitsRepository_Factory create(Provider<FavouriteCircuitsDao> daoProvider) {
    return new FavouriteCircuitsRepository_Factory(daoProvider);
  }

  public static FavouriteCircuitsRepository newInstance(FavouriteCircuitsDao dao) {
    return new FavouriteCircuitsRepository(dao);
  }
}
