/*
 * Fills the dependency fields of a PremiumActivity from two Providers given at construction or
 * through create. injectMembers reads a fragment injector and a BillingChecker from them and
 * writes each into the instance through a static setter. The fragment injector field belongs to
 * the base activity, so it is set through BaseActivity_MembersInjector before the activity's own
 * billing field.
 */
package com.lanvevan.garsazo.ui.premiumActivity;

import androidx.fragment.app.Fragment;

import com.lanvevan.garsazo.billing.BillingChecker;
import com.lanvevan.garsazo.common.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PremiumActivity_MembersInjector implements MembersInjector<PremiumActivity>
{
  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private Provider<BillingChecker> billingCheckerProvider;

  public PremiumActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<BillingChecker> billingCheckerProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.billingCheckerProvider = billingCheckerProvider;
  }

  public static MembersInjector<PremiumActivity> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<BillingChecker> billingCheckerProvider) {
    return new PremiumActivity_MembersInjector(fragmentInjectorProvider, billingCheckerProvider);
  }

  /**
   * Static so callers can set the field without an injector object; it assigns the field directly,
   * so the field must be visible within this package.
   */
  public static void injectBillingChecker(PremiumActivity instance, BillingChecker billingChecker) {
    instance.billingChecker = billingChecker;
  }

  @Override
  public void injectMembers(PremiumActivity instance) {
    BaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    // Each injectMembers call asks the Provider again via get(), so whether activities share one
    // BillingChecker depends on the Provider passed in.
    injectBillingChecker(instance, billingCheckerProvider.get());
  }
}
