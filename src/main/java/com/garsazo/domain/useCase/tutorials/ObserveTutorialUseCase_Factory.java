/*
 * Dagger factory that builds ObserveTutorialUseCase by combining an ObserveSelectedTutorial with
 * an ObserveProUseCase. Each dependency comes from its own provider. create captures the pair, and
 * get() resolves them in that order and delegates to newInstance, which can also be called
 * directly with ready-made instances.
 */
package com.garsazo.domain.useCase.tutorials;

import com.garsazo.domain.useCase.pro.ObserveProUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveTutorialUseCase_Factory implements Factory<ObserveTutorialUseCase> {
  private final Provider<ObserveSelectedTutorial> observeSelectedTutorialProvider;

  private final Provider<ObserveProUseCase> observeProUseCaseProvider;

  public ObserveTutorialUseCase_Factory(
      Provider<ObserveSelectedTutorial> observeSelectedTutorialProvider,
      Provider<ObserveProUseCase> observeProUseCaseProvider) {
    this.observeSelectedTutorialProvider = observeSelectedTutorialProvider;
    this.observeProUseCaseProvider = observeProUseCaseProvider;
  }

  @Override
  public ObserveTutorialUseCase get() {
    // Both providers are queried on every call, so any reuse of the selected-tutorial or Pro
    // observers across use cases depends on the providers' own scoping.
    return newInstance(observeSelectedTutorialProvider.get(), observeProUseCaseProvider.get());
  }

  public static ObserveTutorialUseCase_Factory create(
      Provider<ObserveSelectedTutorial> observeSelectedTutorialProvider,
      Provider<ObserveProUseCase> observeProUseCaseProvider) {
    return new ObserveTutorialUseCase_Factory(observeSelectedTutorialProvider, observeProUseCaseProvider);
  }

  public static ObserveTutorialUseCase newInstance(
      ObserveSelectedTutorial observeSelectedTutorial, ObserveProUseCase observeProUseCase) {
    return new ObserveTutorialUseCase(observeSelectedTutorial, observeProUseCase);
  }
}
