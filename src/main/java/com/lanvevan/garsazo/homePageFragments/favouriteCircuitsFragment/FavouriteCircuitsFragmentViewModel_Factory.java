/*
 * Dagger factory for the favourites view model. Each get() call pulls the storage from its
 * provider and returns a new view model built with it.
 */
package com.lanvevan.garsazo.homePageFragments.favouriteCircuitsFragment;

import com.garsazo.database.favoriteCircuits.FavouriteCircuitsStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavouriteCircuitsFragmentViewModel_Factory implements Factory<FavouriteCircuitsFragmentViewModel> {
  private final Provider<FavouriteCircuitsStorage> favouriteCircuitsStorageProvider;

  public FavouriteCircuitsFragmentViewModel_Factory(Provider<FavouriteCircuitsStorage> favouriteCircuitsStorageProvider) {
    this.favouriteCircuitsStorageProvider = favouriteCircuitsStorageProvider;
  }

  @Override
  public FavouriteCircuitsFragmentViewModel get() {
    // A new view model on each call; whether the storage instance is shared depends on the
    // provider.
    return newInstance(favouriteCircuitsStorageProvider.get());
  }

  public static FavouriteCircuitsFragmentViewModel_Factory create(Provider<FavouriteCircuitsStorage> favouriteCircuitsStorageProvider) {
    return new FavouriteCircuitsFragmentViewModel_Factory(favouriteCircuitsStorageProvider);
  }

  /**
   * Calls the constructor directly, for callers that already hold a storage instance.
   */
  public static FavouriteCircuitsFragmentViewModel newInstance(FavouriteCircuitsStorage favouriteCircuitsStorage) {
    return new FavouriteCircuitsFragmentViewModel(favouriteCircuitsStorage);
  }
}
