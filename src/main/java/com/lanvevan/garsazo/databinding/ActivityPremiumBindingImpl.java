/*
 * Locates the premium screen's views once and passes them to ActivityPremiumBinding; no data is
 * bound, so the dirty flags only track whether a pass is pending. mapBindings fills a ten-slot
 * array using the id table, the constructor casts slots into the base fields, and invalidateAll
 * then marks the binding dirty until executeBindings clears the mark.
 */
package com.lanvevan.garsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanvevan.garsazo.R;

public class ActivityPremiumBindingImpl extends ActivityPremiumBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array mapBindings returns; slot 0 is left for the
        // root, so nine ids plus the root give the size 10 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView2, 1);
        sViewsWithIds.put(R.id.textView3, 2);
        sViewsWithIds.put(R.id.monthly_subscription, 3);
        sViewsWithIds.put(R.id.monthly_subscription_title, 4);
        sViewsWithIds.put(R.id.monthly_subscription_buy, 5);
        sViewsWithIds.put(R.id.one_time_fee, 6);
        sViewsWithIds.put(R.id.one_time_fee_title, 7);
        sViewsWithIds.put(R.id.one_time_fee_buy, 8);
        sViewsWithIds.put(R.id.cancel_btn, 9);
    }

    public ActivityPremiumBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityPremiumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the order the base constructor lists its parameters, not in slot
        // order: the cancel button comes from slot 9 first, the root layout from slot 0 second.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        g();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the instance lock keeps a flag set by another thread from
        // being lost between the read and the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
