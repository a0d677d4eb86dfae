/*
 * Dagger factory for ObserveProPlansUseCase: each get builds a new use case from whatever the
 * repository provider returns at that call. create wraps a provider in a factory, and newInstance
 * builds the use case straight from a repository.
 */
package com.garsazo.domain.useCase.pro;

import com.garsazo.domain.storage.billing.BillingRepository;
import com.lanvevan.garsazo.billing.PlayStoreBillingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveProPlansUseCase_Factory implements Factory<ObserveProPlansUseCase> {
  private final Provider<PlayStoreBillingRepository> repositoryProvider;

  public ObserveProPlansUseCase_Factory(Provider<PlayStoreBillingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ObserveProPlansUseCase get() {
    // The provider yields a PlayStoreBillingRepository, which newInstance takes as the use case's
    // BillingRepository.
    return newInstance(repositoryProvider.get());
  }

  public static ObserveProPlansUseCase_Factory create(
      Provider<PlayStoreBillingRepository> repositoryProvider) {
    return new ObserveProPlansUseCase_Factory(repositoryProvider);
  }

  public static ObserveProPlansUseCase newInstance(BillingRepository repository) {
    return new ObserveProPlansUseCase(repository);
  }
}
