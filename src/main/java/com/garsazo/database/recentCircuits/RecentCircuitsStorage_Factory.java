/*
 * Supplies RecentCircuitsStorage for dependency injection: get() asks the provider for a
 * RecentCircuitsDao each time and wraps it in a new storage object, while create and newInstance
 * let callers build the factory or a storage directly.
 */
package com.garsazo.database.recentCircuits;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecentCircuitsStorage_Factory implements Factory<RecentCircuitsStorage> {
  private final Provider<RecentCircuitsDao> daoProvider;

  public RecentCircuitsStorage_Factory(Provider<RecentCircuitsDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public RecentCircuitsStorage get() {
    return newInstance(daoProvider.get());
  }

  public static RecentCircuitsStorage_Factory create(Provider<RecentCircuitsDao> daoProvider) {
    return new RecentCircuitsStorage_Factory(daoProvider);
  }

  public static RecentCircuitsStorage newInstance(RecentCircuitsDao dao) {
    return new RecentCircuitsStorage(dao);
  }
}
