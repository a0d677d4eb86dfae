/*
 * Holds a Context provider and builds a new HardwareApisManager from it on each get. create builds
 * the factory from a provider, while newInstance builds the manager directly from a Context.
 */
package com.lanvevan.garsazo.apiManager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for HardwareApisManager, built from an Android Context.
 */
public final class HardwareApisManager_Factory implements Factory<HardwareApisManager> {
  private final Provider<Context> contextProvider;

  public HardwareApisManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HardwareApisManager get() {
    return newInstance(contextProvider.get());
  }

  public static HardwareApisManager_Factory create(Provider<Context> contextProvider) {
    return new HardwareApisManager_Factory(contextProvider);
  }

  public static HardwareApisManager newInstance(Context context) {
    return new HardwareApisManager(context);
  }
}
