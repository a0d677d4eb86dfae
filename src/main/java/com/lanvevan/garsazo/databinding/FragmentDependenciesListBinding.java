/*
 * Exposes the views of a dependencies list fragment: the RecyclerView, the root ConstraintLayout,
 * a title, an icon and a subtitle. The protected constructor stores them once from views a
 * subclass has located, and the inflate helpers build R.layout.fragment_dependencies_list, the
 * shorter one with DataBindingUtil's default component.
 */
package com.lanvevan.garsazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvevan.garsazo.R;

public abstract class FragmentDependenciesListBinding extends ViewDataBinding {
  public final RecyclerView dependenciesList;

  public final ConstraintLayout rootLayout;

  public final TextView titleText;

  public final ImageView iconView;

  public final TextView subtitleText;

  /**
   * Arguments must arrive in this order; _localFieldCount is passed to ViewDataBinding unchanged.
   */
  protected FragmentDependenciesListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView dependenciesList, ConstraintLayout rootLayout,
      TextView titleText, ImageView iconView, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dependenciesList = dependenciesList;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.iconView = iconView;
    this.subtitleText = subtitleText;
  }

  public static FragmentDependenciesListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters and becomes the parent only when attachToRoot is true; the
   * inflated binding is cast to this type.
   */
  public static FragmentDependenciesListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
    return (FragmentDependenciesListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_dependencies_list,
        root, attachToRoot, component);
  }
}
