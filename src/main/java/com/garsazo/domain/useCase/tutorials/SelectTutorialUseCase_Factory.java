/*
 * Dagger factory that builds SelectTutorialUseCase around an in-memory selected-tutorial storage,
 * passed to newInstance as the SelectedTutorialStorage interface.
 */
package com.garsazo.domain.useCase.tutorials;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectTutorialUseCase_Factory implements Factory<SelectTutorialUseCase> {
  private final Provider<InMemorySelectedTutorialStorage> storageProvider;

  public SelectTutorialUseCase_Factory(Provider<InMemorySelectedTutorialStorage> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public SelectTutorialUseCase get() {
    // Asks the provider for storage on each call; sharing with ObserveSelectedTutorial holds only
    // if that provider returns the same instance.
    return newInstance(storageProvider.get());
  }

  public static SelectTutorialUseCase_Factory create(
      Provider<InMemorySelectedTutorialStorage> storageProvider) {
    return new SelectTutorialUseCase_Factory(storageProvider);
  }

  public static SelectTutorialUseCase newInstance(SelectedTutorialStorage storage) {
    return new SelectTutorialUseCase(storage);
  }
}
