/*
 * Dagger factory for SharedPreferencesProSubscriptionStorage: every get returns a new storage,
 * built with the Context its provider gives at that call.
 */
package com.garsazo.sharedprefs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPreferencesProSubscriptionStorage_Factory implements Factory<SharedPreferencesProSubscriptionStorage> {
  private final Provider<Context> contextProvider;

  public SharedPreferencesProSubscriptionStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferencesProSubscriptionStorage get() {
    return newInstance(contextProvider.get());
  }

  public static SharedPreferencesProSubscriptionStorage_Factory create(
      Provider<Context> contextProvider) {
    return new SharedPreferencesProSubscriptionStorage_Factory(contextProvider);
  }

  /**
   * Separate instances share the stored status, because each opens the same pro_subscription
   * preferences file.
   */
  public static SharedPreferencesProSubscriptionStorage newInstance(Context context) {
    return new SharedPreferencesProSubscriptionStorage(context);
  }
}
