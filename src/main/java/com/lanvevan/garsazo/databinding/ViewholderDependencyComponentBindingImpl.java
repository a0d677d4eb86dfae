/*
 * Binds one DependencyComponent row: the preview and name come from the item, and two click
 * listeners go on the container and on the menu button. Each setter stores its value and sets its
 * own dirty bit. executeBindings takes and clears the bits under the lock and updates only the
 * views whose own bit, or the full-rebind bit, is set. Callers reach the setters through
 * setVariable with the raw ids 3, 7 and 8 rather than BR constants.
 */
package com.lanvevan.garsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.lanvevan.garsazo.binding.ImageViewBindingAdaptersKt;
import com.lanvevan.garsazo.ui.componentsList.entity.DependencyComponent;

public class ViewholderDependencyComponentBindingImpl extends ViewholderDependencyComponentBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  private final MaterialCardView mboundView0;

  // State
  private long mDirtyFlags = -1L;

  public ViewholderDependencyComponentBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Slots are 0 card, 1 container, 2 icon, 3 name and 4 menu button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ViewholderDependencyComponentBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The arguments follow the parent constructor's order (icon, container, menu button, name),
    // not the slot order.
    super(bindingComponent, root, 0
      , (ImageView) bindings[2]
      , (LinearLayout) bindings[1]
      , (ImageButton) bindings[4]
      , (TextView) bindings[3]
      );
    this.container.setTag(null);
    this.iconView.setTag(null);
    this.mboundView0 = (MaterialCardView) bindings[0];
    this.mboundView0.setTag(null);
    this.menuButton.setTag(null);
    this.nameView.setTag(null);
    setRootTag(root);
    // Sets only the full-rebind bit, which the masks 0x9, 0xa and 0xc all include, so the first
    // pass binds every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 dependencyComponent, 0x2 editListener, 0x4 removeListener, 0x8 a full rebind.
        mDirtyFlags = 0x8L;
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

  /**
   * The ids are the ones DependencyComponentBindingModel_ sets: 3 its item, 7 its onClick (the
   * row), 8 its onSave (the menu button).
   */
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // A value of the wrong type under one of these ids throws ClassCastException. An unknown id
    // returns false and changes nothing.
    if (3 == variableId) {
      setDependencyComponent((DependencyComponent) variable);
    }
    else if (7 == variableId) {
      setEditListener((View.OnClickListener) variable);
    }
    else if (8 == variableId) {
      setRemoveListener((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setDependencyComponent(DependencyComponent DependencyComponent) {
    this.mDependencyComponent = DependencyComponent;
    synchronized(this) {
      // Only the component bit is added, so a pass with flags 0x1 refreshes the icon and name and
      // leaves both listeners as they are.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  public void setEditListener(View.OnClickListener EditListener) {
    this.mEditListener = EditListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  public void setRemoveListener(View.OnClickListener RemoveListener) {
    this.mRemoveListener = RemoveListener;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(8);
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
    DependencyComponent dependencyComponent = mDependencyComponent;
    View.OnClickListener editListener = mEditListener;
    View.OnClickListener removeListener = mRemoveListener;
    String dependencyComponentImageUrl = null;
    String dependencyComponentName = null;

    // 0x9 is the component bit 0x1 plus the full bit 0x8. With a null component, both locals stay
    // null.
    if ((dirtyFlags & 0x9L) != 0) {
        if (dependencyComponent != null) {
            // read dependencyComponent.imageUrl
            dependencyComponentImageUrl = dependencyComponent.getImageUrl();
            // read dependencyComponent.name
            dependencyComponentName = dependencyComponent.getName();
        }
    }
    if ((dirtyFlags & 0x9L) != 0) {
        // The preview is a file in the app's storage.
        ImageViewBindingAdaptersKt.loadImage(this.iconView, dependencyComponentImageUrl != null ? "file://" + dependencyComponentImageUrl : null);
        TextViewBindingAdapter.setText(this.nameView, dependencyComponentName);
    }
    // 0xa is the edit bit 0x2 plus 0x8. For example, after only setEditListener the flags are 0x2,
    // so this block runs while the 0x9 and 0xc blocks are skipped.
    if ((dirtyFlags & 0xaL) != 0) {
        this.container.setOnClickListener(editListener);
    }
    // 0xc is the remove bit 0x4 plus 0x8. This listener goes on the menu button, not on the row
    // container.
    if ((dirtyFlags & 0xcL) != 0) {
        this.menuButton.setOnClickListener(removeListener);
    }
  }
}
