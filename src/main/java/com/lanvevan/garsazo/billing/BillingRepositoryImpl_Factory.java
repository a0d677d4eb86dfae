/*
 * Supplies BillingRepositoryImpl objects through Dagger from two providers, one for the
 * Application and one for the remote configuration repository. create() only stores the providers;
 * get() pulls one value from each and hands both to newInstance, which calls the constructor.
 * newInstance can also be called directly with ready-made arguments, bypassing the providers.
 */
package com.lanvevan.garsazo.billing;

import android.app.Application;

import com.lanvevan.garsazo.remoteConfiguration.RemoteConfigurationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingRepositoryImpl_Factory implements Factory<BillingRepositoryImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<RemoteConfigurationRepository> repositoryProvider;

  public BillingRepositoryImpl_Factory(Provider<Application> applicationProvider,
      Provider<RemoteConfigurationRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BillingRepositoryImpl get() {
    // The application provider is queried before the configuration provider, and a new
    // BillingRepositoryImpl is built on every call.
    return newInstance(applicationProvider.get(), repositoryProvider.get());
  }

  public static BillingRepositoryImpl_Factory create(
      Provider<Application> applicationProvider,
      Provider<RemoteConfigurationRepository> repositoryProvider) {
    return new BillingRepositoryImpl_Factory(applicationProvider, repositoryProvider);
  }

  public static BillingRepositoryImpl newInstance(Application application,
      RemoteConfigurationRepository repository) {
    return new BillingRepositoryImpl(application, repository);
  }
}
