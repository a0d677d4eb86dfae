/*
 * Binds the home page layout to a MainMenuActivityViewModel; its only expression sets the pro
 * badge's visibility from the view model's isPro LiveData. Setting the view model, or a change of
 * isPro, sets a dirty bit and requests a rebind. executeBindings then re-reads isPro, moves the
 * LiveData registration to the current instance and makes the badge visible only for a true value.
 * The other views are only located by id.
 */
package com.lanvevan.garsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.lanvevan.garsazo.BR;
import com.lanvevan.garsazo.R;
import com.lanvevan.garsazo.binding.ViewBindingAdaptersKt;
import com.lanvevan.garsazo.mainMenu.MainMenuActivityViewModel;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // proBadge is bound by expression (binding_1); the other views are found by their ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appInfoText, 2);
        sViewsWithIds.put(R.id.appVersion, 3);
        sViewsWithIds.put(R.id.facebookButton, 4);
        sViewsWithIds.put(R.id.facebookGroupButton, 5);
        sViewsWithIds.put(R.id.instagramButton, 6);
        sViewsWithIds.put(R.id.linkedinButton, 7);
        sViewsWithIds.put(R.id.privacyPolicyButton, 8);
        sViewsWithIds.put(R.id.twitterButton, 9);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 observes viewModel.isPro.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[9]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Clear the tag that located proBadge, as is done for the root.
        this.proBadge.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough for a full pass, because it is part of 0x7, the only mask
                // tested in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((MainMenuActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MainMenuActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls in the 0x7 mask, so the next pass reads isPro from the new view model and
            // re-registers slot 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only field registered, through updateLiveDataRegistration(0, ...)
                // in executeBindings.
                return onChangeViewModelIsPro((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsPro(LiveData<Boolean> ViewModelIsPro, int fieldId) {
        // A LiveData change reports BR._all, so that is the case that marks isPro dirty; returning
        // true asks for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared together under the lock, so a change during this
            // pass schedules another.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainMenuActivityViewModel viewModel = mViewModel;
        LiveData<Boolean> viewModelIsPro = null;
        java.lang.Boolean viewModelIsProGetValue = null;
        boolean safeUnboxViewModelIsProGetValue = false;

        // Any of the three bits re-reads isPro. Flags of 0x1 after an isPro change, 0x2 after
        // setViewModel or 0x4 after invalidateAll each give a nonzero result against 0x7.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isPro
                    viewModelIsPro = viewModel.isPro();
                }
                // When there is no view model or no isPro, null removes the observer from slot 0.
                // Updates arrive only once a lifecycle owner is set on the binding.
                updateLiveDataRegistration(0, viewModelIsPro);

                if (viewModelIsPro != null) {
                    // read viewModel.isPro.getValue()
                    viewModelIsProGetValue = viewModelIsPro.getValue();
                }

                // read safeUnbox(viewModel.isPro.getValue())
                safeUnboxViewModelIsProGetValue = viewModelIsProGetValue != null && viewModelIsProGetValue;
        }
        // Reads come first and the view update second, each gated by the same 0x7 mask.
        if ((dirtyFlags & 0x7L) != 0) {
            // A null LiveData or a null value counts as false, so the badge gets setVisible(false)
            // until isPro holds true.
            ViewBindingAdaptersKt.setVisible(this.proBadge, safeUnboxViewModelIsProGetValue);
        }
    }
    // dirty flags: 0x1 viewModel.isPro, 0x2 viewModel, 0x4 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
