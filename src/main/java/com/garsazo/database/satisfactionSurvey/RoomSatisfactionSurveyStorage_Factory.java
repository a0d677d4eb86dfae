/*
 * Builds RoomSatisfactionSurveyStorage for Dagger from a provider of its DAO.
 */
package com.garsazo.database.satisfactionSurvey;

import com.garsazo.database.appDatabase.satisfactionSurvey.SatisfactionSurveyDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomSatisfactionSurveyStorage_Factory implements Factory<RoomSatisfactionSurveyStorage> {
  private final Provider<SatisfactionSurveyDao> daoProvider;

  public RoomSatisfactionSurveyStorage_Factory(Provider<SatisfactionSurveyDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public RoomSatisfactionSurveyStorage get() {
    // Asks the provider for a DAO on every call and returns a new storage each time; any sharing
    // of the DAO comes from the provider.
    return newInstance(daoProvider.get());
  }

  public static RoomSatisfactionSurveyStorage_Factory create(
      Provider<SatisfactionSurveyDao> daoProvider) {
    // create wraps the provider; newInstance below skips the provider and takes a ready DAO.
    return new RoomSatisfactionSurveyStorage_Factory(daoProvider);
  }

  public static RoomSatisfactionSurveyStorage newInstance(SatisfactionSurveyDao dao) {
    return new RoomSatisfactionSurveyStorage(dao);
  }
}
