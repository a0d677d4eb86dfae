/*
 * Adapts AppModule.provideContext to Dagger's Factory interface, so anything needing a Context
 * gets one derived from GarsaZoApp. get runs getContext, then provideInstance, which asks the held
 * provider for the app each time, then provideContext, which passes it to the module and throws
 * NullPointerException with the shown message on a null result.
 */
package com.lanvevan.garsazo.dagger.modules;

import android.content.Context;

import com.lanvevan.garsazo.application.GarsaZoApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a Context by passing the GarsaZoApp from the stored provider through
 * AppModule.provideContext.
 */
public final class AppModule_ProvideContextFactory implements Factory {
  private final Provider<GarsaZoApp> applicationProvider;

  public AppModule_ProvideContextFactory(Provider<GarsaZoApp> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    return getContext();
  }

  public Context getContext() {
    return provideInstance(applicationProvider);
  }

  /**
   * Calls provider.get once per invocation, so whether the app is looked up afresh each time
   * depends on the provider passed in.
   */
  public static Context provideInstance(Provider<GarsaZoApp> provider) {
    return provideContext(provider.get());
  }

  public static Context provideContext(GarsaZoApp application) {
    return Preconditions.checkNotNull(
        AppModule.provideContext(application), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideContextFactory create(Provider<GarsaZoApp> applicationProvider) {
    return new AppModule_ProvideContextFactory(applicationProvider);
  }
}
