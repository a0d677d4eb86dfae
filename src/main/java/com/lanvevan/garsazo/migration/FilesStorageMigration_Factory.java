/*
 * Supplies FilesStorageMigration objects to Dagger from five providers: an Android Context, the
 * circuits storage, the favourite and recent circuit stores, and a FlagsManager. The constructor
 * stores the providers without resolving them. get resolves all five in one call and passes them
 * to the constructor, so every get produces a new migration object.
 */
package com.lanvevan.garsazo.migration;

import android.content.Context;

import com.garsazo.database.circuits.CircuitsStorage;
import com.garsazo.database.favoriteCircuits.FavouriteCircuitsStorage;
import com.garsazo.database.recentCircuits.RecentCircuitsStorage;
import com.garsazo.domain.storage.CircuitRepositoryDomainInterface;
import com.lanvevan.garsazo.nux.FlagsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilesStorageMigration_Factory implements
    Factory<FilesStorageMigration> {
  private final Provider<Context> contextProvider;

  /**
   * Typed as CircuitsStorage, yet passed where newInstance expects
   * CircuitRepositoryDomainInterface, so CircuitsStorage has to be assignable to that interface
   * for this to compile.
   */
  private final Provider<CircuitsStorage> repositoryProvider;

  private final Provider<FavouriteCircuitsStorage> favouriteStorageProvider;

  private final Provider<RecentCircuitsStorage> recentStorageProvider;

  private final Provider<FlagsManager> flagsProvider;

  public FilesStorageMigration_Factory(
      Provider<Context> contextProvider,
      Provider<CircuitsStorage> repositoryProvider,
      Provider<FavouriteCircuitsStorage> favouriteStorageProvider,
      Provider<RecentCircuitsStorage> recentStorageProvider,
      Provider<FlagsManager> flagsProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.favouriteStorageProvider = favouriteStorageProvider;
    this.recentStorageProvider = recentStorageProvider;
    this.flagsProvider = flagsProvider;
  }

  /**
   * Lets callers build the migration directly from resolved objects, skipping the providers
   * entirely.
   */
  public static FilesStorageMigration newInstance(
      Context context,
      CircuitRepositoryDomainInterface repository,
      FavouriteCircuitsStorage favouriteStorage,
      RecentCircuitsStorage recentStorage,
      FlagsManager flagsManager) {
    return new FilesStorageMigration(context, repository, favouriteStorage, recentStorage, flagsManager);
  }

  public static FilesStorageMigration_Factory create(
      Provider<Context> contextProvider,
      Provider<CircuitsStorage> repositoryProvider,
      Provider<FavouriteCircuitsStorage> favouriteStorageProvider,
      Provider<RecentCircuitsStorage> recentStorageProvider,
      Provider<FlagsManager> flagsProvider) {
    return new FilesStorageMigration_Factory(contextProvider, repositoryProvider, favouriteStorageProvider,
        recentStorageProvider, flagsProvider);
  }

  @Override
  public FilesStorageMigration get() {
    // Arguments are matched by position, so they must stay in the constructor's order: context,
    // repository, favourites, recents, flags.
    return newInstance(
        contextProvider.get(),
        repositoryProvider.get(),
        favouriteStorageProvider.get(),
        recentStorageProvider.get(),
        flagsProvider.get());
  }
}
