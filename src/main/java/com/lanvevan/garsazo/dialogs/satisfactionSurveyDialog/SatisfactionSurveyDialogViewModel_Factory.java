/*
 * Dagger factory for the survey view model. Each get() call pulls the use case from its provider
 * and returns a new view model built with it.
 */
package com.lanvevan.garsazo.dialogs.satisfactionSurveyDialog;

import com.garsazo.domain.useCase.userSatisfaction.InsertUserSatisfactionSurveyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SatisfactionSurveyDialogViewModel_Factory implements Factory<SatisfactionSurveyDialogViewModel> {
  private final Provider<InsertUserSatisfactionSurveyUseCase> insertUserSatisfactionSurveyProvider;

  public SatisfactionSurveyDialogViewModel_Factory(
      Provider<InsertUserSatisfactionSurveyUseCase> insertUserSatisfactionSurveyProvider) {
    this.insertUserSatisfactionSurveyProvider = insertUserSatisfactionSurveyProvider;
  }

  @Override
  public SatisfactionSurveyDialogViewModel get() {
    // The provider is read at call time, not when the factory is built.
    return newInstance(insertUserSatisfactionSurveyProvider.get());
  }

  public static SatisfactionSurveyDialogViewModel_Factory create(
      Provider<InsertUserSatisfactionSurveyUseCase> insertUserSatisfactionSurveyProvider) {
    return new SatisfactionSurveyDialogViewModel_Factory(insertUserSatisfactionSurveyProvider);
  }

  /**
   * Builds the view model straight from a use case already in hand, without going through a
   * provider.
   */
  public static SatisfactionSurveyDialogViewModel newInstance(
      InsertUserSatisfactionSurveyUseCase insertUserSatisfactionSurvey) {
    return new SatisfactionSurveyDialogViewModel(insertUserSatisfactionSurvey);
  }
}
