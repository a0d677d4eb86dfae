/*
 * Binds a section header's title from a string resource id. setTitleResId stores the boxed
 * Integer, sets dirty bit 0x1 and requests a rebind; executeBindings unboxes it and sets it on the
 * header TextView. invalidateAll sets bit 0x2 from the constructor, so the text is bound once even
 * if no title is given. The flags are only read and changed under the instance lock.
 */
package com.lanvevan.garsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewholderComponentSectionHeaderBindingImpl extends ViewholderComponentSectionHeaderBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  private final ConstraintLayout mboundView0;

  private final TextView mboundView1;

  // State
  private long mDirtyFlags = -1L; 

  public ViewholderComponentSectionHeaderBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Two slots: 0 is the root ConstraintLayout and 1 the title TextView. Neither is exposed
    // publicly.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ViewholderComponentSectionHeaderBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0 
      );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);

    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);

    
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      // This layout uses variable id 6, not 3; any other id returns false.
      if (6 == variableId) {
            setTitleResId((Integer) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setTitleResId(Integer TitleResId) {
    this.mTitleResId = TitleResId;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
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
    java.lang.Integer titleResId = mTitleResId;
    int androidxDatabindingViewDataBindingSafeUnboxTitleResId = 0;

    if ((dirtyFlags & 0x3L) != 0) {

            // safeUnbox turns a null Integer into 0 instead of throwing, so a header with no title
            // id still reaches setText with 0.
            androidxDatabindingViewDataBindingSafeUnboxTitleResId = ViewDataBinding.safeUnbox(titleResId);
    }
    if ((dirtyFlags & 0x3L) != 0) {
            // setText(int) looks the value up as a string resource, so the field must hold a
            // resource id, not a literal number to display.
            this.mboundView1.setText(androidxDatabindingViewDataBindingSafeUnboxTitleResId);
    }
  }

}
