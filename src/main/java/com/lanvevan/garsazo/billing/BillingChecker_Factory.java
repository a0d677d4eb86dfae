/*
 * Builds BillingChecker instances for Dagger by reading a Context from the held provider on each
 * request; nothing is cached, so every get() call returns a new checker.
 */
package com.lanvevan.garsazo.billing;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingChecker_Factory implements Factory<BillingChecker> {
  private final Provider<Context> contextProvider;

  public BillingChecker_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static BillingChecker newInstance(Provider<Context> contextProvider) {
    // The Context is fetched here, when the checker is built, rather than when the factory is
    // created.
    return new BillingChecker(contextProvider.get());
  }

  public static BillingChecker_Factory create(Provider<Context> contextProvider) {
    return new BillingChecker_Factory(contextProvider);
  }

  public BillingChecker createBillingChecker() {
    return newInstance(contextProvider);
  }

  @Override
  public BillingChecker get() {
    return createBillingChecker();
  }
}
