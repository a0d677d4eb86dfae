/*
 * Binds one ProPlanItem to the card's text views. setItem stores the plan, marks it dirty and
 * requests a rebind; executeBindings later takes and clears the dirty bits under the lock, reads
 * the plan and sets each view's text and visibility. The bits also record which branch of a
 * condition applied, so values needed only in one branch are read only then. The lock guards
 * mDirtyFlags only, because setters and the rebind can run on different threads.
 */
package com.lanvevan.garsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanvevan.garsazo.R;
import com.lanvevan.garsazo.binding.ViewBindingAdaptersKt;
import com.lanvevan.garsazo.mainMenu.fragments.proFragment.ProPlanItem;

public class ProPlanItemBindingImpl extends ProPlanItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry no binding tag are found by id: planDetailsLayout fills slot 6 of the
     * bindings array, and the tagged views fill slots 0 to 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.planDetailsLayout, 6);
    }
    /**
     * Root card of the layout; it is kept so its tag can be cleared like the other views.
     */
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;

    public ProPlanItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans the inflated tree for 7 views and passes the filled array on to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ProPlanItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are tracked, and the array slots are cast to the types the base
        // constructor expects, in its parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags left by mapBindings keeps them from being mistaken for binding markers
        // later.
        this.badgeView.setTag(null);
        this.detailsView.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.nameView.setTag(null);
        this.priceView.setTag(null);
        this.subtitleView.setTag(null);
        // Tags the root with this binding so it can be found again from the view.
        setRootTag(root);
        // Forces a first full bind of every view, even before any plan is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending bits; 0x2 alone still passes
                // the 0x3 checks, so every view is rebound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind has been requested but executeBindings has not
            // cleared it yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is routed to setItem; for any other id the call returns false and
        // nothing changes.
        if (2 == variableId) {
            setItem((com.lanvevan.garsazo.mainMenu.fragments.proFragment.ProPlanItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.lanvevan.garsazo.mainMenu.fragments.proFragment.ProPlanItem Item) {
        this.mPlan = Item;
        synchronized(this) {
            // Sets the item bit without clearing others, so a pending full rebind is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the same id that setVariable accepts, then schedules the rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no field change ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a setItem arriving during the
            // bind sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProPlanItem item = mPlan;
        java.lang.String itemBillingPeriodTitle = null;
        java.lang.String itemBadge = null;
        java.lang.String itemSubtitle = null;
        java.lang.String itemBillingPeriod = null;
        boolean itemShouldHighlight = false;
        java.lang.String itemDetails = null;
        java.lang.String itemSubscriptionType = null;
        boolean itemHasBillingPeriodTitle = false;
        boolean itemHasBadge = false;
        boolean itemHasBillingPeriod = false;
        boolean isItemSubscriptionType = false;
        boolean showBillingPeriod = false;

        // Bits 0x1 or 0x2 mean the plan or everything changed; otherwise nothing is read and no
        // view is touched.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null plan the fields stay null or false, so every condition below falls
                // to its false branch.
                if (item != null) {
                    // read item.billingPeriodTitle
                    itemBillingPeriodTitle = item.getBillingPeriodTitle();
                    // read item.badge
                    itemBadge = item.getBadge();
                    // read item.subtitle
                    itemSubtitle = item.getSubtitle();
                    // read item.billingPeriod
                    itemBillingPeriod = item.getBillingPeriod();
                    // read item.shouldHighlight
                    itemShouldHighlight = item.getShouldHighlight();
                    // read item.details
                    itemDetails = item.getDetails();
                }

                // Records the highlight branch: 0x8 for highlighted, 0x4 for not, so the
                // billing-period check below runs only for highlighted plans.
                if ((dirtyFlags & 0x3L) != 0) {
                    if (itemShouldHighlight) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // read !(item.billingPeriodTitle.equals(""))
                itemHasBillingPeriodTitle = !((itemBillingPeriodTitle != null) ? itemBillingPeriodTitle.equals("") : false);
                // read !(item.badge.equals(""))
                itemHasBadge = !((itemBadge != null) ? itemBadge.equals("") : false);
        }

        // Reached only for highlighted plans; a null billing period counts as present here because
        // only an equal-to-empty comparison clears it.
        if ((dirtyFlags & 0x8L) != 0) {

                    // read !(item.billingPeriod.equals(""))
                    itemHasBillingPeriod = !((itemBillingPeriod != null) ? itemBillingPeriod.equals("") : false);
        }
        // For a plan that is not highlighted this forces the flag to false, whatever the billing
        // period holds.
        if ((dirtyFlags & 0x3L) != 0) {

                // read item.shouldHighlight ? !(item.billingPeriod.equals("")) : false
                itemHasBillingPeriod = itemShouldHighlight ? itemHasBillingPeriod : false;

                // Records the next branch: 0x20 when the billing period passed, 0x10 otherwise, so
                // the subscription type is read only in the 0x20 case.
                if ((dirtyFlags & 0x3L) != 0) {
                    if (itemHasBillingPeriod) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
        }
        // Example: a highlighted plan with a non-empty billing period and subscription type "subs"
        // ends with bits 0x1, 0x8 and 0x20, making isItemSubscriptionType true; a plan that is not
        // highlighted sets 0x4 and 0x10 and skips this read.
        if ((dirtyFlags & 0x20L) != 0) {

                if (item != null) {
                    // read item.subscriptionType
                    itemSubscriptionType = item.getSubscriptionType();
                }
                // read item.subscriptionType.equals("subs")
                isItemSubscriptionType = (itemSubscriptionType != null) ? itemSubscriptionType.equals("subs") : false;
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // the billing period is only shown for highlighted subscriptions
                showBillingPeriod = itemHasBillingPeriod ? isItemSubscriptionType : false;
        }
        // All text and visibility updates happen together in one pass; a null badge or billing
        // period title counts as non-empty, so its view stays visible.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.badgeView, itemBadge);
            ViewBindingAdaptersKt.setVisible(this.badgeView, itemHasBadge);
            TextViewBindingAdapter.setText(this.detailsView, itemBillingPeriodTitle);
            ViewBindingAdaptersKt.setVisible(this.detailsView, itemHasBillingPeriodTitle);
            TextViewBindingAdapter.setText(this.nameView, itemDetails);
            TextViewBindingAdapter.setText(this.priceView, itemSubtitle);
            TextViewBindingAdapter.setText(this.subtitleView, itemBillingPeriod);
            ViewBindingAdaptersKt.setVisible(this.subtitleView, showBillingPeriod);
        }
    }
    // dirty flags: 0x1 item changed, 0x2 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
