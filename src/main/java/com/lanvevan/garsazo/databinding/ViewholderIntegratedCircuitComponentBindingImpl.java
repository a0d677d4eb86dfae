/*
 * Binds one IntegratedCircuitComponent row: the preview, name and new badge come from the item,
 * and a click listener goes on the whole card. setItem sets bit 0x1 and setOnClick sets bit 0x2,
 * each after storing its value. executeBindings takes and clears the bits under the lock and
 * updates only the parts whose own bit, or the full-rebind bit 0x4, is set.
 */
package com.lanvevan.garsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.lanvevan.garsazo.binding.ImageViewBindingAdaptersKt;
import com.lanvevan.garsazo.binding.ViewBindingAdaptersKt;
import com.lanvevan.garsazo.ui.componentsList.entity.IntegratedCircuitComponent;

public class ViewholderIntegratedCircuitComponentBindingImpl extends ViewholderIntegratedCircuitComponentBinding {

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

  public ViewholderIntegratedCircuitComponentBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Slots are 0 card, 1 icon, 2 name and 3 badge.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ViewholderIntegratedCircuitComponentBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The arguments follow the parent constructor's order (badge, icon, name), not the slot order.
    super(bindingComponent, root, 0
      , (ImageView) bindings[3]
      , (ImageView) bindings[1]
      , (TextView) bindings[2]
      );
    this.badgeView.setTag(null);
    this.iconView.setTag(null);
    this.mboundView0 = (MaterialCardView) bindings[0];
    this.mboundView0.setTag(null);
    this.nameView.setTag(null);
    setRootTag(root);
    // Sets only the full-rebind bit. Both masks below include 0x4, so the first pass binds
    // everything.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 item, 0x2 onClick, 0x4 a full rebind.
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Id 3 takes the item and id 7 the listener, as IntegratedCircuitComponentBindingModel_ sets
    // them.
    if (3 == variableId) {
      // A value of another type under id 3 throws ClassCastException.
      setItem((IntegratedCircuitComponent) variable);
    }
    else if (7 == variableId) {
      setOnClick((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(IntegratedCircuitComponent Item) {
    this.mItem = Item;
    synchronized(this) {
      // OR keeps earlier bits: setItem then setOnClick before a pass leave 0x3, and both blocks
      // run.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void setOnClick(View.OnClickListener OnClick) {
    this.mOnClick = OnClick;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(7);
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
    IntegratedCircuitComponent item = mItem;
    View.OnClickListener onClick = mOnClick;
    String itemImageUrl = null;
    String itemName = null;
    // Stays false for a null item, so setVisible then receives false for the badge.
    boolean itemIsNew = false;

    // 0x5 is the item bit plus the full bit. Flags of just 0x2 skip the item reads and the view
    // updates.
    if ((dirtyFlags & 0x5L) != 0) {
        if (item != null) {
            // read item.imageUrl
            itemImageUrl = item.getImageUrl();
            // read item.name
            itemName = item.getName();
            // read item.isNew
            itemIsNew = item.isNew();
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {
        // The preview is a file in the app's storage.
        ImageViewBindingAdaptersKt.loadImage(this.iconView, itemImageUrl != null ? "file://" + itemImageUrl : null);
        TextViewBindingAdapter.setText(this.nameView, itemName);
        ViewBindingAdaptersKt.setVisible(this.badgeView, itemIsNew);
    }
    // 0x6 is the listener bit plus the full bit. The listener goes on the card root mboundView0,
    // not on a child view, and a null listener removes an earlier one.
    if ((dirtyFlags & 0x6L) != 0) {
        this.mboundView0.setOnClickListener(onClick);
    }
  }
}
