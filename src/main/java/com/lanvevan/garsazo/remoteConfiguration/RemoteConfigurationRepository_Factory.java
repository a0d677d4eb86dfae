/*
 * Dagger factory that builds a new RemoteConfigurationRepository from a Context each time get() is
 * called. The Context is fetched from its provider at that point, not when the factory is made.
 */
package com.lanvevan.garsazo.remoteConfiguration;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteConfigurationRepository_Factory implements Factory<RemoteConfigurationRepository> {
  private final Provider<Context> contextProvider;

  public RemoteConfigurationRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RemoteConfigurationRepository get() {
    return newInstance(contextProvider.get());
  }

  public static RemoteConfigurationRepository_Factory create(Provider<Context> contextProvider) {
    return new RemoteConfigurationRepository_Factory(contextProvider);
  }

  /**
   * Direct constructor call for callers that already hold a Context.
   */
  public static RemoteConfigurationRepository newInstance(Context context) {
    return new RemoteConfigurationRepository(context);
  }
}
