/*
 * Fills a HomeFragment's injectable fields after the fragment has been created. injectMembers
 * takes one value from each provider and writes the fields in class-hierarchy order: first the
 * android injector declared by DaggerFragment, then the view model factory declared by
 * BaseFragment, then HomeFragment's own storage, remote configuration and super user fields. The
 * static inject methods each write a single field and can be called without an injector instance.
 */
package com.lanvevan.garsazo.mainMenu.fragments;

import com.garsazo.database.recentCircuits.RecentCircuitsStorage;
import com.lanvevan.garsazo.billing.SuperUser;
import com.lanvevan.garsazo.common.BaseFragment_MembersInjector;
import com.lanvevan.garsazo.dagger.viewModels.ViewModelFactory;
import com.lanvevan.garsazo.mainMenu.MainMenuActivityViewModel;
import com.lanvevan.garsazo.remoteConfiguration.RemoteConfigurationRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Typed for MainMenuActivityViewModel, so the home screen works with the same view model type
   * that the user circuits screen shares with the activity.
   */
  private final Provider<ViewModelFactory<MainMenuActivityViewModel>> viewModelFactoryProvider;

  private final Provider<RecentCircuitsStorage> recentCircuitsStorageProvider;

  private final Provider<RemoteConfigurationRepository> remoteConfigurationRepositoryProvider;

  private final Provider<SuperUser> superUserProvider;

  public HomeFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory<MainMenuActivityViewModel>> viewModelFactoryProvider,
      Provider<RecentCircuitsStorage> recentCircuitsStorageProvider,
      Provider<RemoteConfigurationRepository> remoteConfigurationRepositoryProvider,
      Provider<SuperUser> superUserProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.recentCircuitsStorageProvider = recentCircuitsStorageProvider;
    this.remoteConfigurationRepositoryProvider = remoteConfigurationRepositoryProvider;
    this.superUserProvider = superUserProvider;
  }

  /**
   * Only stores the providers; none is called until injectMembers runs.
   */
  public static MembersInjector<HomeFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory<MainMenuActivityViewModel>> viewModelFactoryProvider,
      Provider<RecentCircuitsStorage> recentCircuitsStorageProvider,
      Provider<RemoteConfigurationRepository> remoteConfigurationRepositoryProvider,
      Provider<SuperUser> superUserProvider) {
    return new HomeFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, recentCircuitsStorageProvider, remoteConfigurationRepositoryProvider, superUserProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Superclass fields come first, so by the time HomeFragment's own fields are set, its base
    // classes are already fully injected.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectRecentCircuitsStorage(instance, recentCircuitsStorageProvider.get());
    injectRemoteConfigurationRepository(instance, remoteConfigurationRepositoryProvider.get());
    injectSuperUser(instance, superUserProvider.get());
  }

  /**
   * The field is assigned directly, so it must stay visible to this package and keep the name
   * recorded in the annotation.
   */
  @InjectedFieldSignature("com.lanvevan.garsazo.mainMenu.fragments.HomeFragment.recentCircuitsStorage")
  public static void injectRecentCircuitsStorage(HomeFragment instance,
      RecentCircuitsStorage recentCircuitsStorage) {
    instance.recentCircuitsStorage = recentCircuitsStorage;
  }

  /**
   * Like the other two field writers, this performs no null check and overwrites any earlier
   * value.
   */
  @InjectedFieldSignature("com.lanvevan.garsazo.mainMenu.fragments.HomeFragment.remoteConfigurationRepository")
  public static void injectRemoteConfigurationRepository(HomeFragment instance,
      RemoteConfigurationRepository remoteConfigurationRepository) {
    instance.remoteConfigurationRepository = remoteConfigurationRepository;
  }

  /**
   * Each call to injectMembers fetches a value from the provider again. The provider, not this
   * class, decides whether that SuperUser is shared.
   */
  @InjectedFieldSignature("com.lanvevan.garsazo.mainMenu.fragments.HomeFragment.superUser")
  public static void injectSuperUser(HomeFragment instance, SuperUser superUser) {
    instance.superUser = superUser;
  }
}
