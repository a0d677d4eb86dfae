/*
 * Dagger factory for TutorialFragmentViewModel. It keeps a provider of ObserveTutorialUseCase, and
 * on each get() it resolves one use case and wraps it in a new view model.
 */
package com.lanvevan.garsazo.tutorials.tutorial;

import com.garsazo.domain.useCase.tutorials.ObserveTutorialUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TutorialFragmentViewModel_Factory implements Factory<TutorialFragmentViewModel> {
  private final Provider<ObserveTutorialUseCase> observeTutorialUseCaseProvider;

  public TutorialFragmentViewModel_Factory(
      Provider<ObserveTutorialUseCase> observeTutorialUseCaseProvider) {
    this.observeTutorialUseCaseProvider = observeTutorialUseCaseProvider;
  }

  @Override
  public TutorialFragmentViewModel get() {
    return newInstance(observeTutorialUseCaseProvider.get());
  }

  public static TutorialFragmentViewModel_Factory create(
      Provider<ObserveTutorialUseCase> observeTutorialUseCaseProvider) {
    return new TutorialFragmentViewModel_Factory(observeTutorialUseCaseProvider);
  }

  /**
   * Static entry point that get() uses. It also lets callers build the view model from a use case
   * they supply directly, without any provider.
   */
  public static TutorialFragmentViewModel newInstance(
      ObserveTutorialUseCase observeTutorialUseCase) {
    return new TutorialFragmentViewModel(observeTutorialUseCase);
  }
}
