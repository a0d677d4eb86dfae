/*
 * Sets the BillingChecker field of a ComponentsListFragment from a Provider given at construction.
 * injectMembers calls get() on that Provider and hands the result to the static
 * injectBillingChecker, which can also be called on its own.
 */
package com.lanvevan.garsazo.ui.schematicEditor.fragments.componentsListFragment;

import com.lanvevan.garsazo.billing.BillingChecker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComponentsListFragment_MembersInjector implements MembersInjector<ComponentsListFragment>
{
  private Provider<BillingChecker> billingCheckerProvider;

  public ComponentsListFragment_MembersInjector(Provider<BillingChecker> billingCheckerProvider) {
    this.billingCheckerProvider = billingCheckerProvider;
  }

  public static MembersInjector<ComponentsListFragment> create(Provider<BillingChecker> billingCheckerProvider) {
    return new ComponentsListFragment_MembersInjector(billingCheckerProvider);
  }

  public static void injectBillingChecker(ComponentsListFragment instance,
      BillingChecker billingChecker) {
    // Plain field assignment with no null check, so a null from the Provider is stored as is.
    instance.billingChecker = billingChecker;
  }

  @Override
  public void injectMembers(ComponentsListFragment instance) {
    injectBillingChecker(instance, billingCheckerProvider.get());
  }
}
