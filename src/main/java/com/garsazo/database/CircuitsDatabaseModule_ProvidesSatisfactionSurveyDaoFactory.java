/*
 * Binds SatisfactionSurveyDao for Dagger. get() asks databaseProvider for the GarsaZoDatabase each
 * time and forwards it to CircuitsDatabaseModule.providesSatisfactionSurveyDao through the static
 * helper. No result is kept, so how many DAO instances exist depends on the module and the
 * database.
 */
package com.garsazo.database;

import com.garsazo.database.appDatabase.satisfactionSurvey.SatisfactionSurveyDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CircuitsDatabaseModule_ProvidesSatisfactionSurveyDaoFactory implements Factory<SatisfactionSurveyDao> {
  private final Provider<GarsaZoDatabase> databaseProvider;

  public CircuitsDatabaseModule_ProvidesSatisfactionSurveyDaoFactory(
      Provider<GarsaZoDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SatisfactionSurveyDao get() {
    return provideSatisfactionSurveyDao(databaseProvider.get());
  }

  public static CircuitsDatabaseModule_ProvidesSatisfactionSurveyDaoFactory create(
      Provider<GarsaZoDatabase> databaseProvider) {
    return new CircuitsDatabaseModule_ProvidesSatisfactionSurveyDaoFactory(databaseProvider);
  }

  public static SatisfactionSurveyDao provideSatisfactionSurveyDao(
      GarsaZoDatabase database) {
    // A null return from the module is turned into a NullPointerException with this message, so
    // the binding never yields null.
    return Preconditions.checkNotNull(CircuitsDatabaseModule.providesSatisfactionSurveyDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
