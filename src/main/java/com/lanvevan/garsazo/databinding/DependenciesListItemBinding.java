/*
 * Exposes the views of one dependencies list row and the ComponentItemModel shown in it. The
 * protected constructor stores five views found by a subclass, setItem is left to that subclass to
 * record the model and mark it for rebinding, and the static inflate helpers build the row from
 * R.layout.dependencies_list_item.
 */
package com.lanvevan.garsazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvevan.garsazo.R;
import com.lanvevan.garsazo.ui.schematicEditor.fragments.componentsListFragment.adapters.basicComponentsFragment.ComponentItemModel;

public abstract class DependenciesListItemBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final TextView title;

  public final LinearLayout itemOptions;

  public final ImageButton menuButton;

  public final ConstraintLayout rootLayout;

  /**
   * Written only through setItem; null is allowed and leads the subclass to bind default values.
   */
  protected ComponentItemModel item;

  protected DependenciesListItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView title, LinearLayout itemOptions, ImageButton menuButton,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.title = title;
    this.itemOptions = itemOptions;
    this.menuButton = menuButton;
    this.rootLayout = rootLayout;
  }

  public abstract void setItem(ComponentItemModel item);

  /**
   * Uses DataBindingUtil's default component; root supplies layout parameters and, when
   * attachToRoot is true, becomes the parent of the inflated row.
   */
  public static DependenciesListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DependenciesListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
    return (DependenciesListItemBinding) DataBindingUtil.inflate(inflater, R.layout.dependencies_list_item, root,
        attachToRoot, component);
  }
}
