/*
 * Holds the three bound views of an integrated circuit row and declares its two variables, the
 * item and the click listener. The subclass supplies the views through the protected constructor.
 * It also implements both setters, which store into mItem and mOnClick and schedule a rebind. The
 * getters return the last stored values, and null before any set.
 */
package com.lanvevan.garsazo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lanvevan.garsazo.ui.componentsList.entity.IntegratedCircuitComponent;

/**
 * Row for one of the user's integrated circuits: preview, name and a badge while it is new.
 */
public abstract class ViewholderIntegratedCircuitComponentBinding extends ViewDataBinding {
  public final ImageView badgeView;

  public final ImageView iconView;

  public final TextView nameView;

  protected IntegratedCircuitComponent mItem;

  protected View.OnClickListener mOnClick;

  protected ViewholderIntegratedCircuitComponentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView badgeView, ImageView iconView, TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeView = badgeView;
    this.iconView = iconView;
    this.nameView = nameView;
  }

  public abstract void setItem(IntegratedCircuitComponent item);

  public IntegratedCircuitComponent getItem() {
    return mItem;
  }

  public abstract void setOnClick(View.OnClickListener onClick);

  public View.OnClickListener getOnClick() {
    return mOnClick;
  }
}
