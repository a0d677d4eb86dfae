/*
 * Binds continueButton's visibility to MigrationActivityViewModel's loading LiveData through
 * setVisible. Bits in mDirtyFlags record what changed: setViewModel and loading changes set bits
 * and request a rebind. executeBindings takes and clears the bits under the object lock, reads
 * loading from the current view model, moves the LiveData observation to it, and applies the
 * value.
 */
package com.lanvevan.garsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.lanvevan.garsazo.BR;
import com.lanvevan.garsazo.R;
import com.lanvevan.garsazo.binding.ViewBindingAdaptersKt;
import com.lanvevan.garsazo.migration.MigrationActivityViewModel;

public class ActivityMigrationBindingImpl extends ActivityMigrationBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views found by id that take part in no binding expression.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.info_text, 2);
    sViewsWithIds.put(R.id.migration_progress_bar, 3);
    sViewsWithIds.put(R.id.migration_progress_label, 4);
  }

  // views
  private final LinearLayout mboundView0;

  // State
  private long mDirtyFlags = -1L;

  public ActivityMigrationBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Slots 0 root, 1 continue button; the views found by id, 2 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityMigrationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observed field: 0 viewModel.loading.
    super(bindingComponent, root, 1
      , (MaterialButton) bindings[1]
      , (TextView) bindings[2]
      , (ProgressBar) bindings[3]
      , (TextView) bindings[4]
      );
    // mapBindings found this view by its binding tag; clearing the tag frees the view's tag for
    // other use.
    this.continueButton.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts with the full-rebind bit set, so the first executeBindings runs every expression even
    // before a view model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 loading changed, 0x2 a new viewModel, 0x4 a full rebind.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including the initial full-rebind bit, means bindings still have to run.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((MigrationActivityViewModel) variable);
    }
    else {
      // An unknown id returns false, so the caller can tell this layout has no such variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(MigrationActivityViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // The rebind then reads loading from the new view model and moves the LiveData observation
      // to it.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLoading((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelLoading(MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
    // LiveData changes arrive with BR._all; returning true schedules a rebind.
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
      // Copying and clearing under the lock means a change arriving during binding sets fresh bits
      // and gets its own rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MigrationActivityViewModel viewModel = mViewModel;
    MutableLiveData<Boolean> viewModelLoading = null;
    Boolean viewModelLoadingGetValue = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = false;

    // 0x7 covers all three bits, so a loading change, a new view model or a full rebind each
    // rereads the value.
    if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
            // read viewModel.loading
            viewModelLoading = viewModel.getLoading();
        }
        // Called even when loading is null, so a null view model stops observation of the previous
        // LiveData.
        updateLiveDataRegistration(0, viewModelLoading);
        if (viewModelLoading != null) {
            // read viewModel.loading.getValue()
            viewModelLoadingGetValue = viewModelLoading.getValue();
        }
        // safeUnbox turns a null Boolean into false, so with no view model or no value yet the
        // flag is false.
        androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // Example: loading holds true, so setVisible gets true and the button is VISIBLE; a value
        // of false or null gives GONE.
        ViewBindingAdaptersKt.setVisible(this.continueButton, androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue);
    }
  }
}
