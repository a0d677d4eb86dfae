/*
 * Sets ProFragment's injected fields. injectMembers pulls from each of the three providers in
 * turn. It fills the DaggerFragment and BaseFragment fields through their own injectors before
 * ProFragment's billing repository. The static injectPlayStoreBillingRepository writes that single
 * field and can be used on its own.
 */
package com.lanvevan.garsazo.mainMenu.fragments.proFragment;

import com.lanvevan.garsazo.billing.PlayStoreBillingRepository;
import com.lanvevan.garsazo.common.BaseFragment_MembersInjector;
import com.lanvevan.garsazo.dagger.viewModels.ViewModelFactory;
import com.lanvevan.garsazo.mainMenu.fragments.proFragment.viewModel.ProFragmentViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class ProFragment_MembersInjector implements MembersInjector<ProFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Typed for ProFragmentViewModel, matching the fragment-scoped view model that ProFragment
   * requests in init.
   */
  private final Provider<ViewModelFactory<ProFragmentViewModel>> viewModelFactoryProvider;

  private final Provider<PlayStoreBillingRepository> playStoreBillingRepositoryProvider;

  public ProFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory<ProFragmentViewModel>> viewModelFactoryProvider,
      Provider<PlayStoreBillingRepository> playStoreBillingRepositoryProvider) {
    // Stores providers only; nothing is fetched here.
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.playStoreBillingRepositoryProvider = playStoreBillingRepositoryProvider;
  }

  /**
   * Equivalent to the constructor; providers stay unresolved until injectMembers.
   */
  public static MembersInjector<ProFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory<ProFragmentViewModel>> viewModelFactoryProvider,
      Provider<PlayStoreBillingRepository> playStoreBillingRepositoryProvider) {
    return new ProFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, playStoreBillingRepositoryProvider);
  }

  @Override
  public void injectMembers(ProFragment instance) {
    // Base-class fields are written first and the billing repository last; ProFragment reads it
    // only when a plan is tapped.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPlayStoreBillingRepository(instance, playStoreBillingRepositoryProvider.get());
  }

  /**
   * Direct field assignment: playStoreBillingRepository must stay visible to this package and keep
   * the annotated name.
   */
  @InjectedFieldSignature("com.lanvevan.garsazo.mainMenu.fragments.proFragment.ProFragment.playStoreBillingRepository")
  public static void injectPlayStoreBillingRepository(ProFragment instance,
      PlayStoreBillingRepository playStoreBillingRepository) {
    instance.playStoreBillingRepository = playStoreBillingRepository;
  }
}
