/*
 * Dagger factory for ShowUserSatisfactionSurveyUseCase: every get pulls a storage and a run count
 * use case from its providers and wraps them in a new instance.
 */
package com.garsazo.domain.useCase.userSatisfaction;

import com.garsazo.domain.storage.SatisfactionSurveyStorage;
import com.garsazo.domain.useCase.appStats.GetAppRunsCountUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowUserSatisfactionSurveyUseCase_Factory implements Factory<ShowUserSatisfactionSurveyUseCase> {
  /**
   * Source of the storage whose latest saved survey decides whether the survey is due.
   */
  private final Provider<SatisfactionSurveyStorage> satisfactionSurveyStorageProvider;

  /**
   * Source of the run count that is compared against the saved one.
   */
  private final Provider<GetAppRunsCountUseCase> getAppRunsCountProvider;

  public ShowUserSatisfactionSurveyUseCase_Factory(Provider<SatisfactionSurveyStorage> satisfactionSurveyStorageProvider, Provider<GetAppRunsCountUseCase> getAppRunsCountProvider) {
    this.satisfactionSurveyStorageProvider = satisfactionSurveyStorageProvider;
    this.getAppRunsCountProvider = getAppRunsCountProvider;
  }

  @Override
  public ShowUserSatisfactionSurveyUseCase get() {
    // The factory caches nothing, so two gets give two use cases, each built from whatever its
    // providers return at that moment.
    return newInstance(satisfactionSurveyStorageProvider.get(), getAppRunsCountProvider.get());
  }

  public static ShowUserSatisfactionSurveyUseCase_Factory create(Provider<SatisfactionSurveyStorage> satisfactionSurveyStorageProvider, Provider<GetAppRunsCountUseCase> getAppRunsCountProvider) {
    return new ShowUserSatisfactionSurveyUseCase_Factory(satisfactionSurveyStorageProvider, getAppRunsCountProvider);
  }

  /**
   * Takes ready objects in constructor order and skips the providers.
   */
  public static ShowUserSatisfactionSurveyUseCase newInstance(SatisfactionSurveyStorage satisfactionSurveyStorage, GetAppRunsCountUseCase getAppRunsCount) {
    return new ShowUserSatisfactionSurveyUseCase(satisfactionSurveyStorage, getAppRunsCount);
  }
}
