/*
 * Supplies the GarsaZoDatabase to Dagger by passing a Context from the injected provider to
 * CircuitsDatabaseModule.provideRecentCircuitsDatabase. Nothing is cached here, so each get()
 * fetches a fresh Context and calls the module again.
 */
package com.garsazo.database;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CircuitsDatabaseModule_ProvideRecentCircuitsDatabaseFactory implements Factory<GarsaZoDatabase> {
  private final Provider<Context> contextProvider;

  public CircuitsDatabaseModule_ProvideRecentCircuitsDatabaseFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GarsaZoDatabase get() {
    return provideRecentCircuitsDatabase(contextProvider.get());
  }

  public static CircuitsDatabaseModule_ProvideRecentCircuitsDatabaseFactory create(
      Provider<Context> contextProvider) {
    return new CircuitsDatabaseModule_ProvideRecentCircuitsDatabaseFactory(contextProvider);
  }

  public static GarsaZoDatabase provideRecentCircuitsDatabase(Context context) {
    // Preconditions.checkNotNull turns a null from the module into a NullPointerException carrying
    // this message, so injection fails at once rather than handing null to consumers.
    return Preconditions.checkNotNull(CircuitsDatabaseModule.provideRecentCircuitsDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
