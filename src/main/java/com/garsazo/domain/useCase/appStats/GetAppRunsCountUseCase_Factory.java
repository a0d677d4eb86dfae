/*
 * Creates GetAppRunsCountUseCase for Dagger from a provider of its run-count storage.
 */
package com.garsazo.domain.useCase.appStats;

import com.garsazo.domain.storage.AppRunsCountStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAppRunsCountUseCase_Factory implements Factory<GetAppRunsCountUseCase> {
  private final Provider<AppRunsCountStorage> appRunsCountStorageProvider;

  public GetAppRunsCountUseCase_Factory(Provider<AppRunsCountStorage> appRunsCountStorageProvider) {
    this.appRunsCountStorageProvider = appRunsCountStorageProvider;
  }

  @Override
  public GetAppRunsCountUseCase get() {
    // Each call takes a storage from the provider and returns a new use case; this factory caches
    // nothing.
    return newInstance(appRunsCountStorageProvider.get());
  }

  /**
   * create only wraps the provider; newInstance builds the use case directly from a storage
   * already at hand.
   */
  public static GetAppRunsCountUseCase_Factory create(Provider<AppRunsCountStorage> appRunsCountStorageProvider) {
    return new GetAppRunsCountUseCase_Factory(appRunsCountStorageProvider);
  }

  public static GetAppRunsCountUseCase newInstance(AppRunsCountStorage appRunsCountStorage) {
    return new GetAppRunsCountUseCase(appRunsCountStorage);
  }
}
