/*
 * Dagger factory for PlayStoreBillingRepository, which is built from the Application, the remote
 * configuration repository and the pro status storage. Each get asks all three providers again and
 * builds a new repository.
 */
package com.lanvevan.garsazo.billing;

import android.app.Application;

import com.garsazo.domain.storage.ProSubscriptionStorage;
import com.lanvevan.garsazo.remoteConfiguration.RemoteConfigurationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayStoreBillingRepository_Factory implements Factory<PlayStoreBillingRepository> {
  private final Provider<Application> applicationProvider;

  private final Provider<RemoteConfigurationRepository> remoteConfigRepositoryProvider;

  /**
   * ProSubscriptionStorage is an interface; whichever implementation the graph binds arrives
   * through this provider.
   */
  private final Provider<ProSubscriptionStorage> proSubscriptionStorageProvider;

  public PlayStoreBillingRepository_Factory(Provider<Application> applicationProvider,
      Provider<RemoteConfigurationRepository> remoteConfigRepositoryProvider,
      Provider<ProSubscriptionStorage> proSubscriptionStorageProvider) {
    this.applicationProvider = applicationProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.proSubscriptionStorageProvider = proSubscriptionStorageProvider;
  }

  @Override
  public PlayStoreBillingRepository get() {
    // Arguments keep the constructor's order: application, remote configuration, then pro storage.
    // Nothing is cached here, so each get returns a different repository object.
    return newInstance(applicationProvider.get(), remoteConfigRepositoryProvider.get(), proSubscriptionStorageProvider.get());
  }

  public static PlayStoreBillingRepository_Factory create(Provider<Application> applicationProvider,
      Provider<RemoteConfigurationRepository> remoteConfigRepositoryProvider,
      Provider<ProSubscriptionStorage> proSubscriptionStorageProvider) {
    return new PlayStoreBillingRepository_Factory(applicationProvider, remoteConfigRepositoryProvider, proSubscriptionStorageProvider);
  }

  /**
   * Builds the repository from objects already at hand, skipping the providers.
   */
  public static PlayStoreBillingRepository newInstance(Application application,
      RemoteConfigurationRepository remoteConfigRepository,
      ProSubscriptionStorage proSubscriptionStorage) {
    return new PlayStoreBillingRepository(application, remoteConfigRepository, proSubscriptionStorage);
  }
}
