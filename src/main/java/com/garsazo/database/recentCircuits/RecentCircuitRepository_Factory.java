/*
 * Supplies RecentCircuitRepository objects through Dagger from a provider of RecentCircuitsDao.
 * create() wraps the provider, and get() fetches a DAO from it and passes it to newInstance, so
 * each get() call builds a new repository.
 */
package com.garsazo.database.recentCircuits;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecentCircuitRepository_Factory implements Factory<RecentCircuitRepository> {
  private final Provider<RecentCircuitsDao> daoProvider;

  public RecentCircuitRepository_Factory(Provider<RecentCircuitsDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public RecentCircuitRepository get() {
    return newInstance(daoProvider.get());
  }

  public static RecentCircuitRepository_Factory create(Provider<RecentCircuitsDao> daoProvider) {
    return new RecentCircuitRepository_Factory(daoProvider);
  }

  public static RecentCircuitRepository newInstance(RecentCircuitsDao dao) {
    return new RecentCircuitRepository(dao);
  }
}
