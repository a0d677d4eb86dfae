/*
 * Supplies MigrationActivityViewModel objects to Dagger, each wrapping a FilesStorageMigration
 * fetched from the stored provider when get is called.
 */
package com.lanvevan.garsazo.migration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MigrationActivityViewModel_Factory implements
    Factory<MigrationActivityViewModel> {
  private final Provider<FilesStorageMigration> migrationProvider;

  public MigrationActivityViewModel_Factory(
      Provider<FilesStorageMigration> migrationProvider) {
    this.migrationProvider = migrationProvider;
  }

  public static MigrationActivityViewModel newInstance(FilesStorageMigration migration) {
    return new MigrationActivityViewModel(migration);
  }

  public static MigrationActivityViewModel_Factory create(
      Provider<FilesStorageMigration> migrationProvider) {
    return new MigrationActivityViewModel_Factory(migrationProvider);
  }

  @Override
  public MigrationActivityViewModel get() {
    // Every call creates a new view model and asks the provider for a migration again; that
    // migration may or may not be shared, depending on the provider.
    return newInstance(migrationProvider.get());
  }
}
