/*
 * Fills both @Inject fields of a BaseBottomSheetDialogFragment. Both fields are declared on that
 * class itself, so injectMembers calls no superclass injector, unlike the other base injectors.
 * Each provider is read once per injectMembers call: androidInjector is set first, then
 * viewModelFactory. Each field also has a public static setter that fills it alone.
 */
package com.lanvevan.garsazo.common;

import androidx.lifecycle.ViewModel;

import com.lanvevan.garsazo.dagger.viewModels.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class BaseBottomSheetDialogFragment_MembersInjector<VM extends ViewModel> implements MembersInjector<BaseBottomSheetDialogFragment<VM>> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory<VM>> viewModelFactoryProvider;

  public BaseBottomSheetDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory<VM>> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static <VM extends ViewModel> MembersInjector<BaseBottomSheetDialogFragment<VM>> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory<VM>> viewModelFactoryProvider) {
    return new BaseBottomSheetDialogFragment_MembersInjector<VM>(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BaseBottomSheetDialogFragment<VM> instance) {
    // androidInjector is the value the fragment's androidInjector() returns for the fragments it
    // hosts, so it is filled first.
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.lanvevan.garsazo.common.BaseBottomSheetDialogFragment.androidInjector")
  public static <VM extends ViewModel> void injectAndroidInjector(
      BaseBottomSheetDialogFragment<VM> instance, DispatchingAndroidInjector<Object> androidInjector) {
    // Until this runs, reading the lateinit property, and so calling androidInjector(), throws.
    instance.androidInjector = androidInjector;
  }

  @InjectedFieldSignature("com.lanvevan.garsazo.common.BaseBottomSheetDialogFragment.viewModelFactory")
  public static <VM extends ViewModel> void injectViewModelFactory(
      BaseBottomSheetDialogFragment<VM> instance, ViewModelFactory<VM> viewModelFactory) {
    // Without this, the subclass cannot build its viewModel, since viewModelFactory is lateinit.
    instance.viewModelFactory = viewModelFactory;
  }
}
