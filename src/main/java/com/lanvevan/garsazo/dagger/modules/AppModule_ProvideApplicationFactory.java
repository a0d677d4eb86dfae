/*
 * Adapts AppModule.provideApplication to Dagger's Factory interface so the injection graph can get
 * an Application on demand. A call to get runs getApplication, then provideInstance, which pulls a
 * GarsaZoApp from the held provider, then provideApplication, which hands it to the module and
 * throws NullPointerException with the shown message if the module returns null.
 */
package com.lanvevan.garsazo.dagger.modules;

import android.app.Application;

import com.lanvevan.garsazo.application.GarsaZoApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the Application by passing the GarsaZoApp from the stored provider through
 * AppModule.provideApplication.
 */
public final class AppModule_ProvideApplicationFactory implements Factory {
  /**
   * Read on each get call; this class keeps no copy of the result.
   */
  private final Provider<GarsaZoApp> applicationProvider;

  public AppModule_ProvideApplicationFactory(
      Provider<GarsaZoApp> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    return getApplication();
  }

  public Application getApplication() {
    return provideInstance(applicationProvider);
  }

  public static Application provideInstance(Provider<GarsaZoApp> provider) {
    return provideApplication(provider.get());
  }

  public static Application provideApplication(GarsaZoApp application) {
    return Preconditions.checkNotNull(
        AppModule.provideApplication(application), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideApplicationFactory create(Provider<GarsaZoApp> applicationProvider) {
    return new AppModule_ProvideApplicationFactory(applicationProvider);
  }
}
