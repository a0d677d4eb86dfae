/*
 * Binds a BasicComponent and a click listener to a card. Each setter sets its own dirty bit and
 * requests a rebind; executeBindings refreshes the icon, badge and name for component changes and
 * the card's listener for listener changes. invalidateAll sets a third bit that matches both
 * groups, so the first pass after construction refreshes every view. The bits are read and changed
 * only under the instance lock.
 */
package com.lanvevan.garsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.lanvevan.garsazo.R;
import com.lanvevan.garsazo.binding.BindingAdapters;
import com.lanvevan.garsazo.binding.ViewBindingAdaptersKt;
import com.lanvevan.garsazo.ui.componentsList.entity.BasicComponent;

public class ViewholderBasicComponentBindingImpl extends ViewholderBasicComponentBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The options layout is located by its view id rather than by a binding tag, and this entry
    // places it at slot 4 of the bindings array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.options, 4);
  }
  // views
  private final MaterialCardView mboundView0;

  // State
  private long mDirtyFlags = -1L; 

  public ViewholderBasicComponentBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Five slots: 0 is the root MaterialCardView, 1 the icon, 2 the name, 3 the badge and 4 the
    // options layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ViewholderBasicComponentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0 
      , (ImageView) bindings[1]
      , (ImageView) bindings[3]
      , (LinearLayout) bindings[4]
      , (TextView) bindings[2]
      );
    this.iconView.setTag(null);
    this.badgeView.setTag(null);

    this.mboundView0 = (MaterialCardView) bindings[0];
    this.mboundView0.setTag(null);

    this.nameView.setTag(null);

    
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-refresh bit. The setters use 0x1 for the component and 0x2 for the
        // listener.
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
      // Id 3 sets the component and id 7 sets the listener; any other id returns false.
      if (3 == variableId) {
            setBasicComponent((BasicComponent) variable);
      }
      else if (7 == variableId) {
            setClickListener((View.OnClickListener) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setBasicComponent(BasicComponent BasicComponent) {
    this.mBasicComponent = BasicComponent;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  public void setClickListener(View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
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
    BasicComponent basicComponent = mBasicComponent;
    boolean basicComponentIsNew = false;
    View.OnClickListener clickListener = mClickListener;
    int basicComponentName = 0;
    int basicComponentColor = 0;
    int basicComponentIcon = 0;

    // Mask 0x5 is component or full refresh. If only setClickListener ran, the flags are 0x2, this
    // block is skipped, and the icon, badge and name keep their last values. With a null component
    // the locals stay 0 and false.
    if ((dirtyFlags & 0x5L) != 0) {



                if (basicComponent != null) {
                    // read basicComponent.name
                    basicComponentName = basicComponent.getName();
                    // read basicComponent.isNew
                    basicComponentIsNew = basicComponent.isNew();
                    // read basicComponent.color
                    basicComponentColor = basicComponent.getColor();
                    // read basicComponent.icon
                    basicComponentIcon = basicComponent.getIcon();
                }
    }
    if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdaptersKt.setColor(this.iconView, basicComponentColor);
            BindingAdapters.setIcon(this.iconView, basicComponentIcon);
            ViewBindingAdaptersKt.setVisible(this.badgeView, basicComponentIsNew);
            // The name is an int, so this uses TextView.setText(int), which treats it as a string
            // resource id.
            this.nameView.setText(basicComponentName);
    }
    // Mask 0x6 is listener or full refresh, so a component-only change (0x1) leaves the card's
    // current listener in place.
    if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView0.setOnClickListener(clickListener);
    }
  }

}
