/*
 * Assigns a BillingRepository to a MainMenuActivity by setting its billingRepository field
 * directly, so that field must not be private.
 */
package com.lanvevan.garsazo.mainMenu;

import com.lanvevan.garsazo.billing.BillingRepository;

import dagger.MembersInjector;

public final class MainMenuActivity_MembersInjector implements MembersInjector<MainMenuActivity> {
  public static void injectBillingRepository(MainMenuActivity instance,
      BillingRepository billingRepository) {
    instance.billingRepository = billingRepository;
  }
}
