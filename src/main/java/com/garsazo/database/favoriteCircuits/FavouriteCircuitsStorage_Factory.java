package com.garsazo.database.favoriteCircuits;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() calls the dao provider once and builds a new FavouriteCircuitsStorage. This
 * factory keeps no instance between calls.
 */
public final class FavouriteCircuitsStorage_Factory implements Factory<FavouriteCircuitsStorage> {
  private final Provider<FavouriteCircuitsDao> daoProvider;

  public FavouriteCircuitsStorage_Factory(Provider<FavouriteCircuitsDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public FavouriteCircuitsStorage get() {
    return newInstance(daoProvider.get());
  }

  public static FavouriteCircuitsStorage_Factory create(Provider<FavouriteCircuitsDao> daoProvider) {
    return new FavouriteCircuitsStorage_Factory(daoProvider);
  }

  public static FavouriteCircuitsStorage newInstance(FavouriteCircuitsDao dao) {
    return new FavouriteCircuitsStorage(dao);
  }
}
