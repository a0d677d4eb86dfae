/*
 * Builds the GarsaZoDatabase for dependency injection. get() takes a Context from contextProvider
 * at call time and passes it to DatabaseModule.provideDatabase through the static
 * provideRecentCircuitsDatabase. Nothing is cached here, so each get() reaches the module again.
 */
package com.garsazo.database;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideRecentCircuitsDatabaseFactory implements Factory<GarsaZoDatabase> {
  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideRecentCircuitsDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GarsaZoDatabase get() {
    return provideRecentCircuitsDatabase(contextProvider.get());
  }

  public static DatabaseModule_ProvideRecentCircuitsDatabaseFactory create(
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideRecentCircuitsDatabaseFactory(contextProvider);
  }

  public static GarsaZoDatabase provideRecentCircuitsDatabase(Context context) {
    // If the module returns null, checkNotNull throws a NullPointerException carrying this message
    // instead of handing null to the caller.
    return Preconditions.checkNotNull(DatabaseModule.provideDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
