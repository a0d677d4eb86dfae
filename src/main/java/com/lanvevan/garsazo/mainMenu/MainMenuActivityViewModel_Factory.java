/*
 * Dagger factory for MainMenuActivityViewModel. It keeps one Provider per constructor argument
 * and, on each get(), asks every provider for a value and builds a new view model through
 * newInstance. create() is the static entry that wires the providers in. newInstance() is the
 * plain constructor call, usable where the arguments are already in hand.
 */
package com.lanvevan.garsazo.mainMenu;

import android.app.Application;

import com.garsazo.database.circuits.CircuitsStorage;
import com.garsazo.database.favoriteCircuits.FavouriteCircuitsStorage;
import com.garsazo.domain.useCase.circuits.ObserveUserCircuitsUseCase;
import com.garsazo.domain.useCase.pro.ObserveProUseCase;
import com.garsazo.domain.useCase.userSatisfaction.ShowUserSatisfactionSurveyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each instance holds no state beyond its six providers.
 */
public final class MainMenuActivityViewModel_Factory implements Factory<MainMenuActivityViewModel> {
  /**
   * Providers are stored, not called, so nothing is resolved until get() runs.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<CircuitsStorage> circuitsStorageProvider;

  private final Provider<FavouriteCircuitsStorage> favouriteCircuitsStorageProvider;

  private final Provider<ShowUserSatisfactionSurveyUseCase> showUserSatisfactionSurveyProvider;

  private final Provider<ObserveUserCircuitsUseCase> observeUserCircuitsProvider;

  private final Provider<ObserveProUseCase> observeProProvider;

  public MainMenuActivityViewModel_Factory(Provider<Application> applicationProvider,
      Provider<CircuitsStorage> circuitsStorageProvider,
      Provider<FavouriteCircuitsStorage> favouriteCircuitsStorageProvider,
      Provider<ShowUserSatisfactionSurveyUseCase> showUserSatisfactionSurveyProvider,
      Provider<ObserveUserCircuitsUseCase> observeUserCircuitsProvider,
      Provider<ObserveProUseCase> observeProProvider) {
    this.applicationProvider = applicationProvider;
    this.circuitsStorageProvider = circuitsStorageProvider;
    this.favouriteCircuitsStorageProvider = favouriteCircuitsStorageProvider;
    this.showUserSatisfactionSurveyProvider = showUserSatisfactionSurveyProvider;
    this.observeUserCircuitsProvider = observeUserCircuitsProvider;
    this.observeProProvider = observeProProvider;
  }

  @Override
  public MainMenuActivityViewModel get() {
    // Providers are called in constructor order: application, circuit storage, favourite storage,
    // survey, user circuits, pro. The providers decide whether any of them hands back a shared
    // instance, but the view model itself is always new.
    return newInstance(applicationProvider.get(), circuitsStorageProvider.get(), favouriteCircuitsStorageProvider.get(), showUserSatisfactionSurveyProvider.get(), observeUserCircuitsProvider.get(), observeProProvider.get());
  }

  /**
   * Equivalent to the constructor; the Provider arguments follow the same order as the fields.
   */
  public static MainMenuActivityViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<CircuitsStorage> circuitsStorageProvider,
      Provider<FavouriteCircuitsStorage> favouriteCircuitsStorageProvider,
      Provider<ShowUserSatisfactionSurveyUseCase> showUserSatisfactionSurveyProvider,
      Provider<ObserveUserCircuitsUseCase> observeUserCircuitsProvider,
      Provider<ObserveProUseCase> observeProProvider) {
    return new MainMenuActivityViewModel_Factory(applicationProvider, circuitsStorageProvider, favouriteCircuitsStorageProvider, showUserSatisfactionSurveyProvider, observeUserCircuitsProvider, observeProProvider);
  }

  /**
   * Takes the dependencies themselves rather than providers and calls the constructor directly,
   * with no scoping or lookup.
   */
  public static MainMenuActivityViewModel newInstance(Application application,
      CircuitsStorage circuitsStorage, FavouriteCircuitsStorage favouriteCircuitsStorage,
      ShowUserSatisfactionSurveyUseCase showUserSatisfactionSurvey,
      ObserveUserCircuitsUseCase observeUserCircuits, ObserveProUseCase observePro) {
    return new MainMenuActivityViewModel(application, circuitsStorage, favouriteCircuitsStorage, showUserSatisfactionSurvey, observeUserCircuits, observePro);
  }
}
