/*
 * Connects the components fragment layout's root frame and its list to their fields and stores a
 * view model that no expression reads. Nothing is bound, so executeBindings only clears the dirty
 * flags and onFieldChange ignores every change.
 */
package com.lanvevan.garsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvevan.garsazo.BR;
import com.lanvevan.garsazo.R;
import com.lanvevan.garsazo.ui.schematicEditor.fragments.componentsListFragment.viewModel.ComponentsListFragmentViewModel;

public class FragmentComponentsBindingImpl extends FragmentComponentsBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the list is looked up by id, into slot 1; the root frame fills slot 0.
    sViewsWithIds.put(R.id.components_list, 1);
  }

  // views
  private final FrameLayout mboundView0;

  // State
  private long mDirtyFlags = -1L;

  public FragmentComponentsBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FragmentComponentsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (RecyclerView) bindings[1]
      );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the full-rebind bit, so hasPendingBindings stays true until the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 viewModel, 0x2 a full rebind.
        mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Any other id returns false, so callers can see the variable was not taken.
    if (BR.viewModel == variableId) {
      setViewModel((ComponentsListFragmentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * No expression of the layout reads the view model.
   */
  @Override
  public void setViewModel(ComponentsListFragmentViewModel ViewModel) {
    // No dirty bit is set and no rebind is requested, so the view model is only reachable through
    // getViewModel.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole pass; hasPendingBindings then stays false until
      // invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
}
