/*
 * Binds the ad row's single root view, which receives no values. The dirty flag only shows whether
 * a pass is pending: invalidateAll sets it, executeBindings clears it without touching the view,
 * and setVariable refuses every id.
 */
package com.lanvevan.garsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TutorialParagraphAdBindingImpl extends TutorialParagraphAdBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  private final View mboundView0;

  // State
  private long mDirtyFlags = -1L;

  public TutorialParagraphAdBindingImpl(DataBindingComponent bindingComponent, View root) {
    // One slot: the root view at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private TutorialParagraphAdBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
    // Returning false tells the caller that no variable exists under any id.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is read before the flag is cleared, because no bit selects any work.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
