/*
 * Supplies ObserveProUseCase instances to Dagger by pairing each use case with a billing
 * repository. The provider is typed to the Play Store implementation, while newInstance accepts
 * the BillingRepository interface, so the concrete repository is passed through as its interface.
 */
package com.garsazo.domain.useCase.pro;

import com.garsazo.domain.storage.billing.BillingRepository;
import com.lanvevan.garsazo.billing.PlayStoreBillingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ObserveProUseCase; get() builds a new use case around whatever
 * PlayStoreBillingRepository the provider returns at that moment.
 */
public final class ObserveProUseCase_Factory implements Factory<ObserveProUseCase> {
  /**
   * Typed to the concrete PlayStoreBillingRepository; its value is what get() passes to
   * newInstance.
   */
  private final Provider<PlayStoreBillingRepository> repositoryProvider;

  public ObserveProUseCase_Factory(Provider<PlayStoreBillingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ObserveProUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static ObserveProUseCase_Factory create(Provider<PlayStoreBillingRepository> repositoryProvider) {
    return new ObserveProUseCase_Factory(repositoryProvider);
  }

  public static ObserveProUseCase newInstance(BillingRepository repository) {
    return new ObserveProUseCase(repository);
  }
}
