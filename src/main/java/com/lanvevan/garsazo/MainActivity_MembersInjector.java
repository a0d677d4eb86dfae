/*
 * Fills a MainActivity's fragment injector and context fields from two Dagger providers: the
 * constructor or create stores the providers, and injectMembers later pulls one value from each.
 */
package com.lanvevan.garsazo;

import android.content.Context;
import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<Context> context2Provider;

  public MainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<Context> context2Provider) {
    // Assertions run only when enabled, so a null provider may otherwise be accepted and fail
    // later at get().
    assert fragmentInjectorProvider != null;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    assert context2Provider != null;
    this.context2Provider = context2Provider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<Context> context2Provider) {
    return new MainActivity_MembersInjector(fragmentInjectorProvider, context2Provider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so each activity receives whatever that provider yields
    // then.
    instance.fragmentInjector = fragmentInjectorProvider.get();
    instance.context2 = context2Provider.get();
  }

  /**
   * Sets only the context, with no null check on the instance.
   */
  public static void injectContext2(MainActivity instance, Provider<Context> context2Provider) {
    instance.context2 = context2Provider.get();
  }
}
