/*
 * Dagger factory that builds a new ProFragmentViewModel on every get(), fetching the plans use
 * case from its provider at that moment. newInstance skips the provider for callers that already
 * hold the use case.
 */
package com.lanvevan.garsazo.mainMenu.fragments.proFragment.viewModel;

import com.garsazo.domain.useCase.pro.ObserveProPlansUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProFragmentViewModel_Factory implements Factory<ProFragmentViewModel> {
  private final Provider<ObserveProPlansUseCase> observeProPlansProvider;

  public ProFragmentViewModel_Factory(Provider<ObserveProPlansUseCase> observeProPlansProvider) {
    this.observeProPlansProvider = observeProPlansProvider;
  }

  @Override
  public ProFragmentViewModel get() {
    return newInstance(observeProPlansProvider.get());
  }

  /**
   * Stores the provider without calling it.
   */
  public static ProFragmentViewModel_Factory create(Provider<ObserveProPlansUseCase> observeProPlansProvider) {
    return new ProFragmentViewModel_Factory(observeProPlansProvider);
  }

  public static ProFragmentViewModel newInstance(ObserveProPlansUseCase observeProPlans) {
    return new ProFragmentViewModel(observeProPlans);
  }
}
