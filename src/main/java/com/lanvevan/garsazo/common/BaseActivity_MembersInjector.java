/*
 * Fills the @Inject fields of a BaseActivity. injectMembers takes one value from each provider,
 * sets the android injector declared on DaggerAppCompatActivity, then sets viewModelFactory. The
 * providers are read on every injectMembers call, so each activity gets whatever its providers
 * return at that moment.
 */
package com.lanvevan.garsazo.common;

import androidx.lifecycle.ViewModel;

import com.lanvevan.garsazo.dagger.viewModels.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class BaseActivity_MembersInjector<VM extends ViewModel> implements MembersInjector<BaseActivity<VM>> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory<VM>> viewModelFactoryProvider;

  public BaseActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory<VM>> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Takes the same two providers as the constructor; it is a static entry point that builds the
   * injector.
   */
  public static <VM extends ViewModel> MembersInjector<BaseActivity<VM>> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory<VM>> viewModelFactoryProvider) {
    return new BaseActivity_MembersInjector<VM>(androidInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * Superclass members go first, as in the component's own inject methods.
   */
  @Override
  public void injectMembers(BaseActivity<VM> instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Records, by fully qualified name, the field this method fills.
   */
  @InjectedFieldSignature("com.lanvevan.garsazo.common.BaseActivity.viewModelFactory")
  public static <VM extends ViewModel> void injectViewModelFactory(BaseActivity<VM> instance,
      ViewModelFactory<VM> viewModelFactory) {
    // The field is assigned directly; a Kotlin lateinit property exposes its backing field with
    // the setter's visibility, which makes this assignment possible.
    instance.viewModelFactory = viewModelFactory;
  }
}
