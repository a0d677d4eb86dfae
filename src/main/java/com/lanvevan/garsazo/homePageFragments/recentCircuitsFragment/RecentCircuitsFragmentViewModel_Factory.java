/*
 * Dagger factory for the recent-circuits view model. Each get() call pulls the storage from its
 * provider and returns a new view model built with it.
 */
package com.lanvevan.garsazo.homePageFragments.recentCircuitsFragment;

import com.garsazo.database.recentCircuits.RecentCircuitsStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecentCircuitsFragmentViewModel_Factory implements Factory<RecentCircuitsFragmentViewModel> {
  private final Provider<RecentCircuitsStorage> recentCircuitsStorageProvider;

  public RecentCircuitsFragmentViewModel_Factory(Provider<RecentCircuitsStorage> recentCircuitsStorageProvider) {
    this.recentCircuitsStorageProvider = recentCircuitsStorageProvider;
  }

  @Override
  public RecentCircuitsFragmentViewModel get() {
    // A new view model on each call; whether the storage instance is shared depends on the
    // provider.
    return newInstance(recentCircuitsStorageProvider.get());
  }

  public static RecentCircuitsFragmentViewModel_Factory create(Provider<RecentCircuitsStorage> recentCircuitsStorageProvider) {
    return new RecentCircuitsFragmentViewModel_Factory(recentCircuitsStorageProvider);
  }

  /**
   * Calls the constructor directly, for callers that already hold a storage instance.
   */
  public static RecentCircuitsFragmentViewModel newInstance(RecentCircuitsStorage recentCircuitsStorage) {
    return new RecentCircuitsFragmentViewModel(recentCircuitsStorage);
  }
}
