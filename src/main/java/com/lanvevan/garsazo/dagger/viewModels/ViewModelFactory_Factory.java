/*
 * Supplies ViewModelFactory objects that wrap a Lazy view model; callers must use the static
 * newInstance, because get always throws IllegalStateException.
 */
package com.lanvevan.garsazo.dagger.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Lazy;
import dagger.internal.Factory;

public final class ViewModelFactory_Factory<T extends ViewModel> implements Factory<ViewModelFactory<T>> {
  // This factory holds no provider; instances are created through newInstance only.
  @Override
  public ViewModelFactory<T> get() {
    throw new IllegalStateException("ViewModelFactory_Factory.get() is not supported");
  }

  /**
   * Hands the Lazy unchanged to the constructor, with no null check here.
   */
  public static <T extends ViewModel> ViewModelFactory<T> newInstance(Lazy<T> viewModelLazyProvider) {
    return new ViewModelFactory<T>(viewModelLazyProvider);
  }
}
