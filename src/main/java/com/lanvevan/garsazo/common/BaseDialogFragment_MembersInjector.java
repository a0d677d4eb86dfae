/*
 * Fills the @Inject fields of a BaseDialogFragment. injectMembers reads each provider once, sets
 * the android injector declared on DaggerDialogFragment, then sets viewModelFactory. The static
 * injectViewModelFactory fills that single field on its own.
 */
package com.lanvevan.garsazo.common;

import androidx.lifecycle.ViewModel;

import com.lanvevan.garsazo.dagger.viewModels.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class BaseDialogFragment_MembersInjector<VM extends ViewModel> implements MembersInjector<BaseDialogFragment<VM>> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory<VM>> viewModelFactoryProvider;

  public BaseDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory<VM>> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static <VM extends ViewModel> MembersInjector<BaseDialogFragment<VM>> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory<VM>> viewModelFactoryProvider) {
    return new BaseDialogFragment_MembersInjector<VM>(androidInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * Superclass members go first, as in the component's own inject methods.
   */
  @Override
  public void injectMembers(BaseDialogFragment<VM> instance) {
    // The android injector field belongs to DaggerDialogFragment, so its own injector sets it.
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.lanvevan.garsazo.common.BaseDialogFragment.viewModelFactory")
  public static <VM extends ViewModel> void injectViewModelFactory(BaseDialogFragment<VM> instance,
      ViewModelFactory<VM> viewModelFactory) {
    // Until this runs, reading the lateinit viewModelFactory throws, so the subclass must not
    // build its viewModel before injection.
    instance.viewModelFactory = viewModelFactory;
  }
}
