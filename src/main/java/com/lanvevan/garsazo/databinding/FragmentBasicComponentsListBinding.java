/*
 * Gives access to the RecyclerView of a basic components list fragment and builds that layout from
 * R.layout.fragment_basic_components_list. The shorter inflate overload passes DataBindingUtil's
 * default component to the longer one, which inflates and casts the result.
 */
package com.lanvevan.garsazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvevan.garsazo.R;

public abstract class FragmentBasicComponentsListBinding extends ViewDataBinding {
  public final RecyclerView componentsList;

  /**
   * Stores the list view a subclass has found; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected FragmentBasicComponentsListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView componentsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.componentsList = componentsList;
  }

  public static FragmentBasicComponentsListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters.
   */
  public static FragmentBasicComponentsListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
    return (FragmentBasicComponentsListBinding) DataBindingUtil.inflate(inflater,
        R.layout.fragment_basic_components_list, root, attachToRoot, component);
  }
}
