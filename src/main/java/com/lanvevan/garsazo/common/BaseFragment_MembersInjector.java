/*
 * Fills the @Inject fields of a BaseFragment. injectMembers reads each provider once, sets the
 * android injector declared on DaggerFragment, then sets viewModelFactory. The type parameter B
 * only types the instance; binding and viewModel are not injected here, because the fragment sets
 * binding in onCreateView and its subclass sets viewModel in init.
 */
package com.lanvevan.garsazo.common;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.lanvevan.garsazo.dagger.viewModels.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class BaseFragment_MembersInjector<VM extends ViewModel, B extends ViewDataBinding> implements MembersInjector<BaseFragment<VM, B>> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory<VM>> viewModelFactoryProvider;

  public BaseFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory<VM>> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * VM ties the factory provider's type to the fragment's view model type; B has no provider.
   */
  public static <VM extends ViewModel, B extends ViewDataBinding> MembersInjector<BaseFragment<VM, B>> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory<VM>> viewModelFactoryProvider) {
    return new BaseFragment_MembersInjector<VM, B>(androidInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * Superclass members go first, as in the component's own inject methods.
   */
  @Override
  public void injectMembers(BaseFragment<VM, B> instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.lanvevan.garsazo.common.BaseFragment.viewModelFactory")
  public static <VM extends ViewModel, B extends ViewDataBinding> void injectViewModelFactory(
      BaseFragment<VM, B> instance, ViewModelFactory<VM> viewModelFactory) {
    // Until this runs, reading the lateinit viewModelFactory throws; init relies on it being set
    // earlier.
    instance.viewModelFactory = viewModelFactory;
  }
}
