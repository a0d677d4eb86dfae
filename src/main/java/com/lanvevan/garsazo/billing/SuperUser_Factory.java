/*
 * Builds SuperUser objects from a Context provider. get reads a Context from the provider on each
 * call and hands it to newInstance, which runs the constructor. The factory caches nothing, so
 * every get call yields a new SuperUser.
 */
package com.lanvevan.garsazo.billing;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuperUser_Factory implements Factory<SuperUser> {
  private final Provider<Context> contextProvider;

  public SuperUser_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SuperUser get() {
    return newInstance(contextProvider.get());
  }

  public static SuperUser_Factory create(
      Provider<Context> contextProvider) {
    return new SuperUser_Factory(contextProvider);
  }

  /**
   * Static so a caller that already holds a Context can construct without a factory instance.
   */
  public static SuperUser newInstance(Context context) {
    return new SuperUser(context);
  }
}
