/*
 * Declares the view handles and variables for a dependency component view holder: icon, container,
 * menu button and name, plus a DependencyComponent and separate edit and remove click listeners.
 * The constructor only stores the four views; a subclass is expected to assign and bind the
 * protected variables.
 */
package com.lanvevan.garsazo.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lanvevan.garsazo.ui.componentsList.entity.DependencyComponent;

public abstract class ViewholderDependencyComponentBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final ImageView iconView;

  public final ImageButton menuButton;

  public final TextView nameView;

  protected View.OnClickListener mEditListener;

  protected DependencyComponent mDependencyComponent;

  protected View.OnClickListener mRemoveListener;

  protected ViewholderDependencyComponentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconView, LinearLayout container, ImageButton menuButton,
      TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.container = container;
    this.menuButton = menuButton;
    this.nameView = nameView;
  }
}
