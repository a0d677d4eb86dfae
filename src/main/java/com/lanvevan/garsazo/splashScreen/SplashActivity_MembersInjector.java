/*
 * Fills the injectable fields of a SplashActivity from five javax.inject Providers. A graph builds
 * it through create and then calls injectMembers on each activity instance. Every such call asks
 * each provider for a value and writes it into the matching field: first the android injector held
 * by the DaggerAppCompatActivity base class, then the four SplashActivity fields. Each static
 * inject method writes one field and can also be called on its own, and the annotation on each one
 * names the field it writes.
 */
package com.lanvevan.garsazo.splashScreen;

import com.garsazo.database.prepopulation.AssetsDemoCircuitsLoader;
import com.garsazo.domain.useCase.appStats.UpdateAppRunsCountUseCase;
import com.lanvevan.garsazo.nux.FlagsManager;
import com.lanvevan.garsazo.remoteConfiguration.RemoteConfigurationRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  /**
   * Providers are stored rather than their values, so a value is taken only when injectMembers
   * runs; whether each injection gets a new instance or a shared one is the provider's choice.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<FlagsManager> flagsManagerProvider;

  private final Provider<RemoteConfigurationRepository> remoteConfigurationRepositoryProvider;

  private final Provider<AssetsDemoCircuitsLoader> assetsDemoCircuitsLoaderProvider;

  private final Provider<UpdateAppRunsCountUseCase> updateAppRunsCountUseCaseProvider;

  public SplashActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<FlagsManager> flagsManagerProvider,
      Provider<RemoteConfigurationRepository> remoteConfigurationRepositoryProvider,
      Provider<AssetsDemoCircuitsLoader> assetsDemoCircuitsLoaderProvider,
      Provider<UpdateAppRunsCountUseCase> updateAppRunsCountUseCaseProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.flagsManagerProvider = flagsManagerProvider;
    this.remoteConfigurationRepositoryProvider = remoteConfigurationRepositoryProvider;
    this.assetsDemoCircuitsLoaderProvider = assetsDemoCircuitsLoaderProvider;
    this.updateAppRunsCountUseCaseProvider = updateAppRunsCountUseCaseProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<FlagsManager> flagsManagerProvider,
      Provider<RemoteConfigurationRepository> remoteConfigurationRepositoryProvider,
      Provider<AssetsDemoCircuitsLoader> assetsDemoCircuitsLoaderProvider,
      Provider<UpdateAppRunsCountUseCase> updateAppRunsCountUseCaseProvider) {
    // Does nothing beyond the constructor apart from returning the result typed as a
    // MembersInjector.
    return new SplashActivity_MembersInjector(androidInjectorProvider, flagsManagerProvider, remoteConfigurationRepositoryProvider, assetsDemoCircuitsLoaderProvider, updateAppRunsCountUseCaseProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // The android injector field belongs to the base class, so it is written through that class's
    // own injector helper and not through a method here.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectFlagsManager(instance, flagsManagerProvider.get());
    injectRemoteConfigurationRepository(instance, remoteConfigurationRepositoryProvider.get());
    injectAssetsDemoCircuitsLoader(instance, assetsDemoCircuitsLoaderProvider.get());
    injectUpdateAppRunsCountUseCase(instance, updateAppRunsCountUseCaseProvider.get());
  }

  @InjectedFieldSignature("com.lanvevan.garsazo.splashScreen.SplashActivity.flagsManager")
  public static void injectFlagsManager(SplashActivity instance, FlagsManager flagsManager) {
    // This is a plain field write with no null check, so a null argument is stored as it is; the
    // direct assignment requires the activity's field to be visible from this package.
    instance.flagsManager = flagsManager;
  }

  @InjectedFieldSignature("com.lanvevan.garsazo.splashScreen.SplashActivity.remoteConfigurationRepository")
  public static void injectRemoteConfigurationRepository(SplashActivity instance,
      RemoteConfigurationRepository remoteConfigurationRepository) {
    instance.remoteConfigurationRepository = remoteConfigurationRepository;
  }

  @InjectedFieldSignature("com.lanvevan.garsazo.splashScreen.SplashActivity.assetsDemoCircuitsLoader")
  public static void injectAssetsDemoCircuitsLoader(SplashActivity instance,
      AssetsDemoCircuitsLoader assetsDemoCircuitsLoader) {
    instance.assetsDemoCircuitsLoader = assetsDemoCircuitsLoader;
  }

  @InjectedFieldSignature("com.lanvevan.garsazo.splashScreen.SplashActivity.updateAppRunsCountUseCase")
  public static void injectUpdateAppRunsCountUseCase(SplashActivity instance,
      UpdateAppRunsCountUseCase updateAppRunsCountUseCase) {
    instance.updateAppRunsCountUseCase = updateAppRunsCountUseCase;
  }
}
