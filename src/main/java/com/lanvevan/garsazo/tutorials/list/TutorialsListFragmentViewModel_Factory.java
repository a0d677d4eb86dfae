/*
 * Dagger factory for TutorialsListFragmentViewModel. It holds two providers: one for the use case
 * that observes tutorials and one for the use case that selects a tutorial. Each get() call takes
 * one instance from each provider and passes both to a new view model. The constructor only stores
 * the providers, so nothing is resolved until get() runs.
 */
package com.lanvevan.garsazo.tutorials.list;

import com.garsazo.domain.useCase.tutorials.ObserveTutorialsUseCase;
import com.garsazo.domain.useCase.tutorials.SelectTutorialUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TutorialsListFragmentViewModel_Factory implements Factory<TutorialsListFragmentViewModel> {
  private final Provider<ObserveTutorialsUseCase> observeTutorialsUseCaseProvider;

  private final Provider<SelectTutorialUseCase> selectTutorialUseCaseProvider;

  public TutorialsListFragmentViewModel_Factory(
      Provider<ObserveTutorialsUseCase> observeTutorialsUseCaseProvider,
      Provider<SelectTutorialUseCase> selectTutorialUseCaseProvider) {
    this.observeTutorialsUseCaseProvider = observeTutorialsUseCaseProvider;
    this.selectTutorialUseCaseProvider = selectTutorialUseCaseProvider;
  }

  @Override
  public TutorialsListFragmentViewModel get() {
    // The argument order must match the view model constructor: the observe use case first, then
    // the select use case.
    return newInstance(observeTutorialsUseCaseProvider.get(), selectTutorialUseCaseProvider.get());
  }

  public static TutorialsListFragmentViewModel_Factory create(
      Provider<ObserveTutorialsUseCase> observeTutorialsUseCaseProvider,
      Provider<SelectTutorialUseCase> selectTutorialUseCaseProvider) {
    return new TutorialsListFragmentViewModel_Factory(observeTutorialsUseCaseProvider, selectTutorialUseCaseProvider);
  }

  public static TutorialsListFragmentViewModel newInstance(
      ObserveTutorialsUseCase observeTutorialsUseCase,
      SelectTutorialUseCase selectTutorialUseCase) {
    return new TutorialsListFragmentViewModel(observeTutorialsUseCase, selectTutorialUseCase);
  }
}
