/*
 * Locates the components list views and passes them to FragmentComponentsListBinding. setViewModel
 * only stores the model: it sets no dirty bit and schedules no pass, and executeBindings never
 * reads it, so a new model changes no view. invalidateAll sets bit 0x2 and calls g, and
 * executeBindings clears the flags.
 */
package com.lanvevan.garsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanvevan.garsazo.R;
import com.lanvevan.garsazo.ui.schematicEditor.fragments.componentsListFragment.viewModel.ComponentsListFragmentViewModel;

public class FragmentComponentsListBindingImpl extends FragmentComponentsListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots: content 1, pager 2, ad 3, navigation 4, root 0, five in all as passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.pager, 2);
        sViewsWithIds.put(R.id.components_list_ad, 3);
        sViewsWithIds.put(R.id.navigation, 4);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentComponentsListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentComponentsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor wants ad, content, navigation and pager in that order, so the casts
        // read slots 3, 1, 4 and 2.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        g();
    }

    @Override
    public boolean hasPendingBindings() {
        // True until the first executeBindings, since the constructor leaves bit 0x2 set.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(ComponentsListFragmentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits set at field initialisation; the constructor's invalidateAll replaces this with
     * 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
