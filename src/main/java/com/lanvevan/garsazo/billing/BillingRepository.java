/*
 * Contract for billing: the plan list, the selected plan and pro status are observed as LiveData,
 * and a purchase for a chosen plan is started from an Activity.
 */
package com.lanvevan.garsazo.billing;

import android.app.Activity;

import androidx.lifecycle.LiveData;

import com.lanvevan.garsazo.mainMenu.fragments.proFragment.ProPlanItem;

import java.util.List;

public interface BillingRepository {
    LiveData<List<ProPlanItem>> getPlans();

    LiveData<ProPlanItem> getSelectedPlan();

    LiveData<Boolean> isProUser();

    void launchPurchaseFlow(Activity activity, ProPlanItem selectedItem);
}
