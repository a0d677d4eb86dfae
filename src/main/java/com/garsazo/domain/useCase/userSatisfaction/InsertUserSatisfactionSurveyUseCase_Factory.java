/*
 * Dagger factory for InsertUserSatisfactionSurveyUseCase: it keeps one provider per constructor
 * argument and asks both again on every get, so each call returns a new use case.
 */
package com.garsazo.domain.useCase.userSatisfaction;

import com.garsazo.domain.storage.SatisfactionSurveyStorage;
import com.garsazo.domain.useCase.appStats.GetAppRunsCountUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InsertUserSatisfactionSurveyUseCase_Factory implements Factory<InsertUserSatisfactionSurveyUseCase> {
  /**
   * Supplies the survey storage, the use case's first argument.
   */
  private final Provider<SatisfactionSurveyStorage> satisfactionSurveyStorageProvider;

  /**
   * Supplies the run count use case, the second argument.
   */
  private final Provider<GetAppRunsCountUseCase> getAppRunsCountProvider;

  public InsertUserSatisfactionSurveyUseCase_Factory(Provider<SatisfactionSurveyStorage> satisfactionSurveyStorageProvider, Provider<GetAppRunsCountUseCase> getAppRunsCountProvider) {
    this.satisfactionSurveyStorageProvider = satisfactionSurveyStorageProvider;
    this.getAppRunsCountProvider = getAppRunsCountProvider;
  }

  @Override
  public InsertUserSatisfactionSurveyUseCase get() {
    // Arguments follow the constructor's order, storage first.
    return newInstance(satisfactionSurveyStorageProvider.get(), getAppRunsCountProvider.get());
  }

  /**
   * create only stores the two providers; no use case is built until get.
   */
  public static InsertUserSatisfactionSurveyUseCase_Factory create(Provider<SatisfactionSurveyStorage> satisfactionSurveyStorageProvider, Provider<GetAppRunsCountUseCase> getAppRunsCountProvider) {
    return new InsertUserSatisfactionSurveyUseCase_Factory(satisfactionSurveyStorageProvider, getAppRunsCountProvider);
  }

  /**
   * Builds the use case from objects already at hand, with no provider involved.
   */
  public static InsertUserSatisfactionSurveyUseCase newInstance(SatisfactionSurveyStorage satisfactionSurveyStorage, GetAppRunsCountUseCase getAppRunsCount) {
    return new InsertUserSatisfactionSurveyUseCase(satisfactionSurveyStorage, getAppRunsCount);
  }
}
