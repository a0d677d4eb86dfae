/*
 * Binds a ComponentItemModel to a list row: the icon with its tint and image, the title, and the
 * visibility of a filter marker, a disabled overlay, a progress bar and the menu button. setItem
 * stores the model and sets dirty bit 0x1, invalidateAll sets 0x2, and executeBindings, when
 * either bit is set, reads the model once and pushes every value to its view. Views with no id are
 * found through tags by mapBindings, and the constructor clears those tags.
 */
package com.lanvevan.garsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanvevan.garsazo.R;
import com.lanvevan.garsazo.binding.BindingAdapters;
import com.lanvevan.garsazo.ui.schematicEditor.fragments.componentsListFragment.adapters.basicComponentsFragment.ComponentItemModel;

public class DependenciesListItemBindingImpl extends DependenciesListItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only item_options is located by id, at slot 7; slots 1 to 6 come from tagged views and
        // slot 0 is the root, giving the 8 slots passed to mapBindings.
        sViewsWithIds.put(R.id.item_options, 7);
    }
    /**
     * Views the row updates but does not expose publicly, taken from slots 3, 4 and 6.
     */
    private final ImageView appliedFilterIcon;
    private final ConstraintLayout disabledOverlay;
    private final ProgressBar progressBar;

    public DependenciesListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DependenciesListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.imageView.setTag(null);
        this.title.setTag(null);
        this.appliedFilterIcon = (ImageView) bindings[3];
        this.appliedFilterIcon.setTag(null);
        this.disabledOverlay = (ConstraintLayout) bindings[4];
        this.disabledOverlay.setTag(null);
        this.progressBar = (ProgressBar) bindings[6];
        this.progressBar.setTag(null);
        this.menuButton.setTag(null);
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(ComponentItemModel item) {
        // The model is stored before the flag is raised, so a pass that sees bit 0x1 reads the new
        // value.
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        a(3);
        super.g();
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
        ComponentItemModel item = this.item;
        java.lang.String itemTitle = null;
        boolean itemAppliedFilter = false;
        boolean itemIsProgress = false;
        int itemIconTint = 0;
        int itemIconSrc = 0;
        boolean itemIsEnabled = false;
        boolean notItemIsEnabled = false;
        boolean notItemIsProgress = false;

        // With a null item every local keeps its default: no title, tint and icon 0, and both
        // negations true, so setVisible gets true for the disabled overlay and the menu button and
        // false for the filter marker and progress bar. Example: an enabled item in progress gives
        // false for the overlay and menu button and true for the progress bar.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    itemAppliedFilter = item.getAppliedFilter();
                    itemIsEnabled = item.isEnabled();
                    itemIconTint = item.getIconTint();
                    itemIsProgress = item.isProgress();
                    itemTitle = item.getTitle();
                    itemIconSrc = item.getIconSrc();
                }

                notItemIsEnabled = !itemIsEnabled;
                notItemIsProgress = !itemIsProgress;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // setBackgroundTintList exists from API 21, so older builds skip only the tint and
            // still get the icon and the other values.
            if (getBuildSdkInt() >= 21) {
                this.imageView.setBackgroundTintList(Converters.b(itemIconTint));
            }
            BindingAdapters.setImageSrc(this.imageView, itemIconSrc);
            TextViewBindingAdapter.a(this.title, itemTitle);
            BindingAdapters.setVisible(this.appliedFilterIcon, itemAppliedFilter);
            BindingAdapters.setVisible(this.disabledOverlay, notItemIsEnabled);
            BindingAdapters.setVisible(this.progressBar, itemIsProgress);
            BindingAdapters.setVisible(this.menuButton, notItemIsProgress);
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
