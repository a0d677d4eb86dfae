/*
 * Dagger factory that builds a PreviewImageGenerator from a Context held in a Provider. The
 * Context is fetched only when get() runs, and each call constructs a new generator.
 */
package com.lanvevan.garsazo.simulation.helpers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreviewImageGenerator_Factory implements Factory<PreviewImageGenerator> {
  private final Provider<Context> contextProvider;

  public PreviewImageGenerator_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreviewImageGenerator get() {
    return newInstance(contextProvider.get());
  }

  public static PreviewImageGenerator_Factory create(Provider<Context> contextProvider) {
    return new PreviewImageGenerator_Factory(contextProvider);
  }

  /**
   * Lets callers build a generator directly from a Context, without going through a provider.
   */
  public static PreviewImageGenerator newInstance(Context context) {
    return new PreviewImageGenerator(context);
  }
}
