/*
 * Dagger factory that builds ObserveSelectedTutorial from an in-memory selected-tutorial storage
 * and a GetTutorialInfoWithContentUseCase. get() resolves both providers and passes them to
 * newInstance, whose storage parameter is the SelectedTutorialStorage interface.
 */
package com.garsazo.domain.useCase.tutorials;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveSelectedTutorial_Factory implements Factory<ObserveSelectedTutorial> {
  private final Provider<InMemorySelectedTutorialStorage> storageProvider;

  private final Provider<GetTutorialInfoWithContentUseCase> useCaseProvider;

  public ObserveSelectedTutorial_Factory(Provider<InMemorySelectedTutorialStorage> storageProvider,
      Provider<GetTutorialInfoWithContentUseCase> useCaseProvider) {
    this.storageProvider = storageProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ObserveSelectedTutorial get() {
    // Whether this storage is the same object SelectTutorialUseCase writes to depends on how
    // storageProvider is scoped, since get() here only asks it for a value.
    return newInstance(storageProvider.get(), useCaseProvider.get());
  }

  public static ObserveSelectedTutorial_Factory create(
      Provider<InMemorySelectedTutorialStorage> storageProvider,
      Provider<GetTutorialInfoWithContentUseCase> useCaseProvider) {
    return new ObserveSelectedTutorial_Factory(storageProvider, useCaseProvider);
  }

  public static ObserveSelectedTutorial newInstance(SelectedTutorialStorage storage,
      GetTutorialInfoWithContentUseCase useCase) {
    return new ObserveSelectedTutorial(storage, useCase);
  }
}
