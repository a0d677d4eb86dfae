/*
 * Supplies FlagsManager objects to Dagger by resolving an Android Context from its provider and
 * passing it to the constructor.
 */
package com.lanvevan.garsazo.nux;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlagsManager_Factory implements Factory<FlagsManager> {
  private final Provider<Context> contextProvider;

  public FlagsManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static FlagsManager newInstance(Context context) {
    return new FlagsManager(context);
  }

  public static FlagsManager_Factory create(Provider<Context> contextProvider) {
    return new FlagsManager_Factory(contextProvider);
  }

  @Override
  public FlagsManager get() {
    // Each call constructs a new FlagsManager from a freshly requested Context.
    return newInstance(contextProvider.get());
  }
}
