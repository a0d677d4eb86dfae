/*
 * Declares the view handles and variables for a basic component view holder: icon, badge, name and
 * an options layout, plus a BasicComponent and a click listener. The concrete subclass supplies
 * the setters and the binding logic that reads these fields.
 */
package com.lanvevan.garsazo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lanvevan.garsazo.ui.componentsList.entity.BasicComponent;

public abstract class ViewholderBasicComponentBinding extends ViewDataBinding {
  public final ImageView badgeView;

  public final ImageView iconView;

  public final TextView nameView;

  public final LinearLayout optionsLayout;

  /**
   * Set by the subclass setter; the binding pass reads name, icon, color and the isNew flag from
   * it.
   */
  protected BasicComponent mBasicComponent;

  /**
   * The subclass attaches this listener to the root card view.
   */
  protected View.OnClickListener mClickListener;

  protected ViewholderBasicComponentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconView, ImageView badgeView, LinearLayout optionsLayout,
      TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.badgeView = badgeView;
    this.optionsLayout = optionsLayout;
    this.nameView = nameView;
  }
}
