/*
 * Sets the BillingChecker field of a DependenciesListFragment. The Provider passed to the
 * constructor or to create is read with get() each time injectMembers runs, and the static
 * injectBillingChecker writes that value into the field.
 */
package com.lanvevan.garsazo.ui.schematicEditor.fragments.componentsListFragment.subFragments;

import com.lanvevan.garsazo.billing.BillingChecker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DependenciesListFragment_MembersInjector implements MembersInjector<DependenciesListFragment> {
    private Provider<BillingChecker> billingCheckerProvider;

    public DependenciesListFragment_MembersInjector(Provider<BillingChecker> billingCheckerProvider) {
        this.billingCheckerProvider = billingCheckerProvider;
    }

    public static MembersInjector<DependenciesListFragment> create(Provider<BillingChecker> billingCheckerProvider) {
        return new DependenciesListFragment_MembersInjector(billingCheckerProvider);
    }

    public static void injectBillingChecker(DependenciesListFragment instance, BillingChecker billingChecker) {
        instance.billingChecker = billingChecker;
    }

    @Override
    public void injectMembers(DependenciesListFragment instance) {
        // Calls get() once per injected fragment, so a Provider that builds new objects gives each
        // fragment its own BillingChecker.
        injectBillingChecker(instance, billingCheckerProvider.get());
    }
}
