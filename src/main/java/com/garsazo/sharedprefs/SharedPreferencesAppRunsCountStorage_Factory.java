/*
 * Dagger factory for SharedPreferencesAppRunsCountStorage: each get builds a new storage from the
 * Context its provider returns. Every instance opens the same named preferences file, so all of
 * them see one count.
 */
package com.garsazo.sharedprefs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPreferencesAppRunsCountStorage_Factory implements Factory<SharedPreferencesAppRunsCountStorage> {
  private final Provider<Context> contextProvider;

  public SharedPreferencesAppRunsCountStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferencesAppRunsCountStorage get() {
    return newInstance(contextProvider.get());
  }

  public static SharedPreferencesAppRunsCountStorage_Factory create(Provider<Context> contextProvider) {
    return new SharedPreferencesAppRunsCountStorage_Factory(contextProvider);
  }

  /**
   * The Context is used only in the storage's constructor, to open the preferences file.
   */
  public static SharedPreferencesAppRunsCountStorage newInstance(Context context) {
    return new SharedPreferencesAppRunsCountStorage(context);
  }
}
